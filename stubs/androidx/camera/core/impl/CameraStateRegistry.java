// Stand-in for CameraX's CameraStateRegistry (only its listener type is used).
package androidx.camera.core.impl;

public class CameraStateRegistry {
    public interface OnConfigureAvailableListener {
        void onConfigureAvailable();
    }
}
