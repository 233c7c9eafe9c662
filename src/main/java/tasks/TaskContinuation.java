package tasks;

/** Continues a completed task with a value. */
public interface TaskContinuation {
    Object then(PendingTask task);
}
