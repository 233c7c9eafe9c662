// Stand-in for CameraX's Preview use case: keeps the surface provider set on it.
package androidx.camera.core;

import androidx.camera.core.impl.Calls;

public class Preview extends UseCase {
    public SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public static void b(SurfaceProvider provider, SurfaceRequest request) {
        Calls.add(provider, "b");
    }

    public interface SurfaceProvider {
    }
}
