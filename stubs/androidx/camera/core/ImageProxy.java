// Stand-in for CameraX's ImageProxy: an image that can be closed.
package androidx.camera.core;

public class ImageProxy implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
