// Stand-in for CameraX's TakePictureManager: its R8-renamed static records its calls.
package androidx.camera.core.imagecapture;

import androidx.camera.core.impl.Calls;

public class TakePictureManager {
    public static void b(TakePictureManager manager) {
        Calls.add(manager, "b");
    }
}
