/*
 * Lets a producer complete its single task once, with a result or an exception; setError is the
 * same as setException.
 */
package tasks;

/** Completes its {@link #task} from outside. */
public class ResultSource<T> {
    public final AsyncResult task = new AsyncResult();

    public void setResult(T result) {
        // A second completion throws rather than being ignored.
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setError(Exception exception) {
        setException(exception);
    }
}
