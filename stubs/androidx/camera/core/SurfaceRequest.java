// Stand-in for CameraX's SurfaceRequest: tells whether a surface will come; its R8-renamed statics record their calls.
package androidx.camera.core;

import android.view.Surface;

import androidx.camera.core.impl.Calls;

import consumers.ResultConsumer;
import futures.CallbackFutures;
import futures.FutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public class SurfaceRequest {
    public boolean willNotProvide;

    /**
     * Only sets a flag and returns nothing, unlike CameraX, which cancels the surface future and
     * reports whether that succeeded.
     */
    public void willNotProvideSurface() {
        willNotProvide = true;
    }

    public static void a(ResultConsumer consumer, Surface surface) {
        Calls.add(consumer, "a");
    }

    public static void b(TransformationInfoListener listener, TransformationInfo info) {
        Calls.add(listener, "b");
    }

    public static void e(SurfaceRequest request) {
        Calls.add(request, "e");
    }

    public static Object f(AtomicReference reference, String tag, FutureAdapter.Completer completer) {
        return Calls.add(reference, "f");
    }

    public static Object g(AtomicReference reference, String tag, CallbackFutures.FutureCompleter completer) {
        return Calls.add(reference, "g");
    }

    public interface TransformationInfoListener {
    }

    public static class TransformationInfo {
    }
}
