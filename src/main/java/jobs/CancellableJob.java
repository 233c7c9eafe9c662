package jobs;

import java.util.concurrent.CancellationException;

/** A job that can be cancelled, with an optional cause. */
public interface CancellableJob {
    void cancel(CancellationException cause);
}
