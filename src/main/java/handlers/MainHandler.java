package handlers;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main looper, where plugin replies are delivered. */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
