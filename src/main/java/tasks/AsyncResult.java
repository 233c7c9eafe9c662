package tasks;

/** The task that a result source completes. */
public class AsyncResult extends Task {
}
