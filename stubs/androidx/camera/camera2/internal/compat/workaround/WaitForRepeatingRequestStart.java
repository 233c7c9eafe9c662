// Stand-in for CameraX's WaitForRepeatingRequestStart: its R8-renamed static records its calls.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.camera.core.impl.Calls;

import futures.CallbackToFutureAdapter;

public class WaitForRepeatingRequestStart {
    public static Object a(WaitForRepeatingRequestStart workaround, CallbackToFutureAdapter.Completer completer) {
        return Calls.add(workaround, "a");
    }
}
