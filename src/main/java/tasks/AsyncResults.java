/*
 * Makes tasks that are already complete, so awaiting them returns at once.
 */
package tasks;

/** Makes tasks. */
public final class AsyncResults {
    private AsyncResults() {
    }

    public static AsyncResult completed(Object result) {
        AsyncResult task = new AsyncResult();
        task.complete(result, null);
        return task;
    }
}
