/*
 * Wraps task creation and waiting: await blocks on a task through TaskAwaiter, call hands work to
 * an executor, and forException returns an already failed task.
 */
package taskapi;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import tasks.PendingResult;
import tasks.TaskAwaiter;

/** Runs, makes and awaits tasks. */
public final class TaskUtil {
    private TaskUtil() {
    }

    public static Object await(PendingResult<?> task) throws InterruptedException, ExecutionException {
        return TaskAwaiter.await(task);
    }

    /** Runs callable on executor; the task completes with its value or its exception. */
    public static SimpleTask call(Executor executor, Callable<?> callable) {
        SimpleTask task = new SimpleTask();
        executor.execute(() -> {
            try {
                // The task is completed on the executor's thread, so with an executor that runs
                // commands at once it is done before call returns.
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    public static SimpleTask forException(Exception exception) {
        SimpleTask task = new SimpleTask();
        task.complete(null, exception);
        return task;
    }
}
