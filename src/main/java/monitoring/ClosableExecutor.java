package monitoring;

/** Executor that shuts down, waiting at most the given time. */
public interface ClosableExecutor {
    void close(long timeoutMillis);
}
