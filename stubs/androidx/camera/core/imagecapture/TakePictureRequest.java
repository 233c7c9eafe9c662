// Stand-in for CameraX's TakePictureRequest: its R8-renamed static records its calls.
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Calls;

public class TakePictureRequest {
    public static void c(TakePictureRequest request, ImageProxy image) {
        Calls.add(request, "c");
    }
}
