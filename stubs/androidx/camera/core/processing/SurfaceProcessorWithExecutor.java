// Stand-in for CameraX's SurfaceProcessorWithExecutor: its R8-renamed static records its calls.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.Calls;

public class SurfaceProcessorWithExecutor {
    public static void b(SurfaceProcessorWithExecutor processor, SurfaceOutput output) {
        Calls.add(processor, "b");
    }
}
