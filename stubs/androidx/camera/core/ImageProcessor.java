// Stand-in for CameraX's ImageProcessor (only its Request type is passed around).
package androidx.camera.core;

public interface ImageProcessor {
    interface Request {
    }
}
