// Stand-in for CameraX's Recorder: holds the settings it was built with.
package androidx.camera.video;

public class Recorder {
    public final Long aspectRatio;
    public final Long bitRate;
    public final Object qualitySelector;

    public Recorder(Long aspectRatio, Long bitRate, Object qualitySelector) {
        this.aspectRatio = aspectRatio;
        this.bitRate = bitRate;
        this.qualitySelector = qualitySelector;
    }
}
