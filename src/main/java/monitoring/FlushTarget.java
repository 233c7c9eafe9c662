package monitoring;

/** Something that flushes, waiting at most the given time. */
public interface FlushTarget {
    void flush(long timeoutMillis);
}
