// Stand-in for CameraX's LiveDataObservable: its R8-renamed static records its calls.
package androidx.camera.core.impl;

import futures.FutureAdapter;

public class LiveDataObservable {
    public static void c(LiveDataObservable observable, FutureAdapter.ResultCompleter completer) {
        Calls.add(observable, "c");
    }
}
