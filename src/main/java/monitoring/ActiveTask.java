package monitoring;

/** Running piece of work that can be closed. */
public interface ActiveTask {
    boolean isRunning();

    void close();
}
