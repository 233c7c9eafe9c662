// Stand-in for CameraX's ImageInfo (only passed around).
package androidx.camera.core;

public interface ImageInfo {
}
