// Stand-in for CameraX's VideoCapture use case: holds its video output.
package androidx.camera.video;

import androidx.camera.core.UseCase;

public class VideoCapture<T> extends UseCase {
    private final T output;

    public VideoCapture(T output) {
        this.output = output;
    }

    public T getOutput() {
        return output;
    }
}
