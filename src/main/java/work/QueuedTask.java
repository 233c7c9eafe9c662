package work;

/** A task waiting in a pump's queue. */
public final class QueuedTask {
    public final Runnable runnable;

    public QueuedTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
