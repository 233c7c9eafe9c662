/*
 * Holds one outcome in a volatile field that complete writes under the listeners lock; set,
 * setException and cancel all go through it, and the first to arrive wins. A latch opened after
 * that write lets get block until an outcome exists. addListener queues a runnable while pending
 * and runs it at once when done. setFuture links this future to another through a listener that
 * copies its result, failure or cancellation.
 */
package futures;

import async.AsyncResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed from outside. {@link #value} is null while pending, then the result (or
 * {@link #NULL}), a {@link Failure}, or a {@link Cancelled} marker.
 */
public abstract class BaseFuture<V> implements AsyncResult<V> {
    /**
     * Stands in for a null result so value is non-null once completed; outcome maps it back to
     * null.
     */
    public static final Object NULL = new Object();

    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(V result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable error) {
        return complete(new Failure(error));
    }

    /** Takes the outcome of another future once it completes. */
    public boolean setFuture(AsyncResult<? extends V> future) {
        // Only an early check: the other future's outcome still goes through complete, which drops
        // it if this future finished meanwhile.
        if (value != null) {
            return false;
        }
        // Runnable::run makes the copy run on whatever thread completes the other future.
        future.addListener(() -> {
            if (future.isCancelled()) {
                cancel(false);
                return;
            }
            try {
                set(future.get());
            } catch (ExecutionException e) {
                // Unwrapping keeps the source's own error instead of nesting it in a second
                // ExecutionException.
                setException(e.getCause());
            } catch (Exception e) {
                setException(e);
            }
        }, Runnable::run);
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored; cancelling stores a Cancelled marker and gives false
        // if an outcome already exists.
        return complete(new Cancelled());
    }

    private boolean complete(Object outcome) {
        List<Runnable> toRun;
        synchronized (listeners) {
            if (value != null) {
                return false;
            }
            value = outcome;
            // Listeners are copied and cleared under the lock and run after it is released, so
            // each runs once and none runs while the lock is held.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        // The latch opens only after value is written, so a woken get always finds the outcome.
        done.countDown();
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // The wrapper sends the listener through its executor both when queued and when run at
        // once.
        Runnable task = () -> executor.execute(listener);
        synchronized (listeners) {
            if (value == null) {
                listeners.add(task);
                return;
            }
        }
        // A listener added after completion runs here, outside the lock.
        task.run();
    }

    @Override
    public boolean isCancelled() {
        // Any Cancellation subclass counts, not only Cancelled.
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return outcome();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return outcome();
    }

    @SuppressWarnings("unchecked")
    private V outcome() throws ExecutionException {
        Object outcome = value;
        if (outcome instanceof Cancellation) {
            throw new CancellationException();
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).error);
        }
        return outcome == NULL ? null : (V) outcome;
    }

    public static final class Failure {
        public final Throwable error;

        Failure(Throwable error) {
            this.error = error;
        }
    }

    /** The value of a cancelled future. */
    public static class Cancellation {
    }

    public static final class Cancelled extends Cancellation {
    }
}
