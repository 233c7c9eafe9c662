// Stand-in for CameraX's Camera: a bound camera with its info and control.
package androidx.camera.core;

public class Camera {
    public final CameraInfo info;
    public final CameraControl control = new CameraControl();

    public Camera(CameraInfo info) {
        this.info = info;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }

    public CameraControl getCameraControl() {
        return control;
    }
}
