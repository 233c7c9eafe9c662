package tasks;

/** Continues a successful task with another task. */
public interface SuccessContinuation {
    Task then(Object value);
}
