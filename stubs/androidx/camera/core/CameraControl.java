// Stand-in for CameraX's CameraControl: applies the zoom ratio at once and completes its future.
package androidx.camera.core;

import futures.SettableResult;

public class CameraControl {
    public float zoomRatio = 1f;

    public SettableResult<Void> setZoomRatio(float ratio) {
        zoomRatio = ratio;
        SettableResult<Void> future = new SettableResult<>();
        future.set(null);
        return future;
    }
}
