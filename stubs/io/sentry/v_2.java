// Stand-in for Sentry's options (R8-renamed): logger, timeouts and the cache directory.
package io.sentry;

public class v_2 {
    private final SentryLogger logger = new SentryLogger();
    public String cacheDirPath;

    public static v_2 a() {
        return new v_2();
    }

    public SentryLogger getLogger() {
        return logger;
    }

    public long getFlushTimeoutMillis() {
        return 15000;
    }

    public long getShutdownTimeoutMillis() {
        return 2000;
    }
}
