package logging;

import android.util.Log;

/** Image compress plugin's log. */
public final class Logger {
    public static void info(String message) {
        Log.i("ImageCompress", message);
    }
}
