package tasks;

/** A task handed to a continuation. */
public class PendingTask extends AsyncResult {
}
