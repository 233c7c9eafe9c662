package tasks;

/** Continues a successful task with another task. */
public interface ResultContinuation {
    AsyncResult fetchConfig(Object result);
}
