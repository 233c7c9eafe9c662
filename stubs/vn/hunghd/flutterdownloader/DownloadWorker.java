// Stand-in for flutter_downloader's DownloadWorker (R8-renamed members): the worker that runs a
// download and talks to Dart's background isolate over its own channel.
package vn.hunghd.flutterdownloader;

import android.content.Context;
import android.util.Log;
import channels.CallChannel;

public class DownloadWorker implements CallChannel.Handler {
    /** Lock guarding the creation of the shared background engine {@link #O}. */
    public static final Object M = new Object();
    public static io.flutter.embedding.engine.a_2 O;
    public final Context n;
    public CallChannel v;

    public DownloadWorker(Context context) {
        n = context;
    }

    /** Logs a message of the worker. */
    public void v(String message) {
        Log.d("DownloadWorker", message);
    }

    @Override
    public void onMethodCall(CallChannel.Call call, CallChannel.Result result) {
        result.notImplemented();
    }
}
