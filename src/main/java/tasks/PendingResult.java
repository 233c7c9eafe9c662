package tasks;

import java.util.concurrent.ExecutionException;

import futures.BaseFuture;
import futures.SettableResult;

/** A task: completes once, with a result or an exception, and then runs its listeners. */
public class PendingResult<T> {
    private final SettableResult<T> outcome = new SettableResult<>();

    /** Completes the task; false when it was already complete. */
    @SuppressWarnings("unchecked")
    public boolean complete(Object result, Exception exception) {
        return exception == null ? outcome.set((T) result) : outcome.setException(exception);
    }

    /** Runs listener when the task completes, at once when it already has. */
    public void addCompletionListener(Runnable listener) {
        outcome.addListener(listener, Runnable::run);
    }

    public boolean isComplete() {
        return outcome.isDone();
    }

    public boolean isSuccessful() {
        return isComplete() && getException() == null;
    }

    public Exception getException() {
        Object value = outcome.value;
        return value instanceof BaseFuture.Failure ? (Exception) ((BaseFuture.Failure) value).error : null;
    }

    public T getResult() {
        if (!isComplete()) {
            throw new IllegalStateException("Task is not yet complete");
        }
        try {
            return outcome.get();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    /** Blocks until the task completes; a failure comes back as ExecutionException. */
    public T await() throws InterruptedException, ExecutionException {
        return outcome.get();
    }
}
