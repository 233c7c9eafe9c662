// Stand-in for CameraX's DeferrableSurface: can be closed; its R8-renamed statics record their calls.
package androidx.camera.core.impl;

import futures.CallbackToFutureAdapter;

public class DeferrableSurface {
    public boolean closed;

    public void close() {
        closed = true;
    }

    public static void a(String tag, DeferrableSurface surface) {
        Calls.add(surface, "a");
    }

    public static Object c(DeferrableSurface surface, CallbackToFutureAdapter.Completer completer) {
        return Calls.add(surface, "c");
    }
}
