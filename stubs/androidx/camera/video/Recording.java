// Stand-in for CameraX's Recording: a recording that can be paused, resumed and closed.
package androidx.camera.video;

public class Recording implements AutoCloseable {
    public boolean paused;
    public boolean closed;

    public void resume() {
        paused = false;
    }

    @Override
    public void close() {
        closed = true;
    }
}
