// Stand-in for CameraX's Camera: a bound camera with its info.
package androidx.camera.core;

public class Camera {
    public final CameraInfo info;

    public Camera(CameraInfo info) {
        this.info = info;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}
