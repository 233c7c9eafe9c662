// Stand-in for CameraX's InternalImageProcessor: its R8-renamed statics record their calls.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.impl.Calls;

import futures.CallbackFutures;

public class InternalImageProcessor {
    public static void a(InternalImageProcessor processor, ImageProcessor.Request request, CallbackFutures.FutureCompleter completer) {
        Calls.add(processor, "a");
    }

    public static Object b(InternalImageProcessor processor, ImageProcessor.Request request, CallbackFutures.FutureCompleter completer) {
        return Calls.add(processor, "b");
    }
}
