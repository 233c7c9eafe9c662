package executors;

import java.util.concurrent.Executor;

/** Schedules work and hands it, when due, to its delegate executor. */
public final class DelegatingExecutor {
    public final Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }
}
