package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** A task: completes once, with a result or an exception, and then runs its listeners. */
public class PendingResult<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    /** Completes the task; false when it was already complete. */
    public boolean complete(Object result, Exception exception) {
        List<Runnable> toRun;
        synchronized (listeners) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    /** Runs listener when the task completes, at once when it already has. */
    public void addCompletionListener(Runnable listener) {
        synchronized (listeners) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public boolean isComplete() {
        synchronized (listeners) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (listeners) {
            return complete && exception == null;
        }
    }

    public Exception getException() {
        synchronized (listeners) {
            return exception;
        }
    }

    @SuppressWarnings("unchecked")
    public T getResult() {
        synchronized (listeners) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return (T) result;
        }
    }

    /** Blocks until the task completes; a failure comes back as ExecutionException. */
    public T await() throws InterruptedException, ExecutionException {
        done.await();
        Exception failure = getException();
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return getResult();
    }
}
