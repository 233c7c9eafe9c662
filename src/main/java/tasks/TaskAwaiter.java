/*
 * Waits through the task's own await, so a failed task surfaces as ExecutionException and
 * interruption as InterruptedException.
 */
package tasks;

import java.util.concurrent.ExecutionException;

/** Blocks until a task completes. */
public final class TaskAwaiter {
    private TaskAwaiter() {
    }

    public static Object await(PendingResult<?> task) throws InterruptedException, ExecutionException {
        return task.await();
    }
}
