// Stand-in for CameraX's AudioStream (only its callback type is passed around).
package androidx.camera.video.internal.audio;

public interface AudioStream {
    interface AudioStreamCallback {
    }
}
