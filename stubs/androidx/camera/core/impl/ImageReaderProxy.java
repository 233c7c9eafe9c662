// Stand-in for CameraX's ImageReaderProxy (only its listener type is passed around).
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    interface OnImageAvailableListener {
    }
}
