// Stand-in for CameraX's SurfaceEdge: its R8-renamed static records its calls.
package androidx.camera.core.processing;

import androidx.camera.core.impl.Calls;

public class SurfaceEdge {
    public static void c(SurfaceEdge edge) {
        Calls.add(edge, "c");
    }
}
