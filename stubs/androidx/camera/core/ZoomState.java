// Stand-in for CameraX's ZoomState: holds the zoom ratio bounds.
package androidx.camera.core;

public class ZoomState {
    private final Float min;
    private final Float max;

    public ZoomState(Float min, Float max) {
        this.min = min;
        this.max = max;
    }

    public Float getMinZoomRatio() {
        return min;
    }

    public Float getMaxZoomRatio() {
        return max;
    }
}
