// Stand-in for Sentry's logger: writes to logcat under the tag "Sentry".
package io.sentry;

public class SentryLogger {
    public void d(SentryLevel level, String message) {
        log(level, message);
    }

    public void log(SentryLevel level, String message) {
        android.util.Log.println(level.priority, "Sentry", message);
    }
}
