// Stand-in for CameraX's Camera2CameraControl: keeps the capture request options added to it; its R8-renamed statics record their calls.
package androidx.camera.camera2.interop;

import androidx.camera.core.impl.Calls;

import futures.CallbackToFutureAdapter;
import futures.FutureAdapter;
import futures.SettableResult;

import java.util.ArrayList;
import java.util.List;

public class Camera2CameraControl {
    public final List<CaptureRequestOptions> options = new ArrayList<>();

    /**
     * Completes its future at once, unlike CameraX, which completes it only once the options take
     * effect on the camera.
     */
    public SettableResult<Void> addCaptureRequestOptions(CaptureRequestOptions added) {
        options.add(added);
        SettableResult<Void> future = new SettableResult<>();
        future.set(null);
        return future;
    }

    public static void b(Camera2CameraControl control, FutureAdapter.Completer completer) {
        Calls.add(control, "b");
    }

    public static void c(Camera2CameraControl control, FutureAdapter.Completer completer) {
        Calls.add(control, "c");
    }

    public static Object f(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return Calls.add(control, "f");
    }

    public static void g(Camera2CameraControl control, boolean flag) {
        Calls.add(control, "g");
    }
}
