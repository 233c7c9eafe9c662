/*
 * Runs a callable at most once on the caller's thread, records its result or exception, and tells
 * the completion handlers. Because finish sets done first, a second finish does nothing, and
 * neither does a start after cancel.
 */
package jobs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;

/** A lazily started job: start runs its body once; its end, or cancel, completes it and tells the handlers the cause (null on success). */
public class PendingJob implements CancellableJob {
    private final Callable<?> body;
    private final List<Consumer<Throwable>> handlers = new ArrayList<>();
    private boolean started;
    public boolean done;
    public Object result;
    public Throwable cause;

    public PendingJob(Callable<?> body) {
        this.body = body;
    }

    public void start() {
        if (started || done) {
            return;
        }
        started = true;
        try {
            result = body.call();
            // On success the cause stays null; if body throws, result stays null and the exception
            // becomes the cause.
            finish(null);
        } catch (Exception e) {
            finish(e);
        }
    }

    @Override
    public void cancel(CancellationException cause) {
        // A null cause is replaced, so handlers can tell a cancellation from a success, which
        // passes null.
        finish(cause != null ? cause : new CancellationException());
    }

    public void invokeOnCompletion(Consumer<Throwable> handler) {
        if (done) {
            handler.accept(cause);
        } else {
            handlers.add(handler);
        }
    }

    private void finish(Throwable c) {
        if (done) {
            return;
        }
        done = true;
        cause = c;
        for (Consumer<Throwable> h : handlers) {
            h.accept(c);
        }
        handlers.clear();
    }
}
