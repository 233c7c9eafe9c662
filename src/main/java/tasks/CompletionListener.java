package tasks;

/** Told when a task completes, whatever its outcome. */
public interface CompletionListener {
    void onIntent(AsyncResult task);
}
