/*
 * Writes log lines under the tag Measurement through two channels, one for errors and one for
 * info, each formatting its message before Log.println.
 */
package app.measurement.service;

import android.util.Log;

/** Logs of the measurement service under one tag, one channel per level. */
public final class ServiceLogger extends ServiceComponent {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel infoLog = new Channel(Log.INFO);

    ServiceLogger(MeasurementContext context) {
        super(context);
    }

    public String logTag() {
        return "Measurement";
    }

    /**
     * Strips control characters, so an app id with a newline inside loses the newline; null stays
     * null.
     */
    public static Object sanitize(String appId) {
        return appId == null ? null : appId.replaceAll("\\p{Cntrl}", "");
    }

    public final class Channel {
        private final int level;

        Channel(int level) {
            this.level = level;
        }

        public void log(String message) {
            Log.println(level, logTag(), message);
        }

        public void logValue(String message, Object value) {
            log(message + ": " + value);
        }

        /**
         * The message comes first in the output though it is last in the call: (500, e, "Upload
         * failed") logs "Upload failed: 500, e".
         */
        public void logValues(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }
    }
}
