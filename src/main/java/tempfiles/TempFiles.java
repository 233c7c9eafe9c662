package tempfiles;

/** Temp-file bookkeeping: the per-thread context and the time this process started. */
public final class TempFiles {
    public static final ThreadLocal<TempContext> CONTEXT = new ThreadLocal<>();
    public static long startTime = System.currentTimeMillis();

    private TempFiles() {
    }
}
