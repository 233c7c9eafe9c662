// Stand-in for CameraX's DefaultSurfaceProcessor: its R8-renamed statics record their calls.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.Calls;

import glprocessing.RenderQueue;

public class DefaultSurfaceProcessor {
    public static void a(RenderQueue.Entry entry) {
        Calls.add(entry, "a");
    }

    public static void c(DefaultSurfaceProcessor processor, SurfaceOutput output) {
        Calls.add(processor, "c");
    }
}
