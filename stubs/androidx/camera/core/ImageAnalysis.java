// Stand-in for CameraX's ImageAnalysis use case: holds its analyzer until cleared.
package androidx.camera.core;

public class ImageAnalysis extends UseCase {
    public Object analyzer;

    public void clearAnalyzer() {
        analyzer = null;
    }
}
