// Stand-in for CameraX's ImageCapture: its R8-renamed statics record their calls.
package androidx.camera.core;

import androidx.camera.core.impl.Calls;

import java.util.concurrent.Executor;

public class ImageCapture {
    public static void d(ImageCapture capture, Executor executor, OnImageCapturedCallback callback) {
        Calls.add(capture, "d");
    }

    public static class OnImageCapturedCallback {
    }

    public static class ImageCaptureRequest {
        public static void b(ImageCaptureRequest request, ImageProxy image) {
            Calls.add(request, "b");
        }
    }
}
