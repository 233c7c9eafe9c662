package dart;

import android.content.res.AssetManager;

import io.flutter.view.FlutterCallbackInformation;

import java.util.ArrayList;
import java.util.List;

/** The engine's Dart executor: its messenger, and the callbacks it was asked to run. */
public class DartRunner extends Messenger {
    public final List<CallbackEntry> executed = new ArrayList<>();

    /** No Dart VM runs in this program; the entry is kept as the callback to run. */
    public void executeCallback(CallbackEntry entry) {
        executed.add(entry);
    }

    public static final class CallbackEntry {
        public final AssetManager assets;
        public final String bundlePath;
        public final FlutterCallbackInformation callback;

        public CallbackEntry(AssetManager assets, String bundlePath, FlutterCallbackInformation callback) {
            this.assets = assets;
            this.bundlePath = bundlePath;
            this.callback = callback;
        }
    }
}
