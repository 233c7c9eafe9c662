package util;

import android.util.Log;

/** Image compress plugin's log of byte-array compress calls. */
public final class LogUtil {
    public static void log(String message) {
        Log.i("ImageCompress", message);
    }
}
