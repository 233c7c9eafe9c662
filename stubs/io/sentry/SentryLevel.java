// Stand-in for Sentry's log level; each level maps to its logcat priority.
package io.sentry;

public enum SentryLevel {
    DEBUG(android.util.Log.DEBUG), WARNING(android.util.Log.WARN);

    public final int priority;

    SentryLevel(int priority) {
        this.priority = priority;
    }
}
