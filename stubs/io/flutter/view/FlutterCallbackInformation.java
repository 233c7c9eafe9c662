// Stand-in for Flutter's FlutterCallbackInformation: the Dart callbacks registered by handle.
package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

public final class FlutterCallbackInformation {
    public static final Map<Long, FlutterCallbackInformation> registered = new HashMap<>();
    public final String callbackName;

    public FlutterCallbackInformation(String callbackName) {
        this.callbackName = callbackName;
    }

    /** Null when no callback is registered under the handle. */
    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        synchronized (registered) {
            return registered.get(handle);
        }
    }
}
