package androidx.camera.core;

import android.graphics.Matrix;

public final class y_2 {
    /** Returns an identity matrix regardless of the image info. */
    public static Matrix a(ImageInfo imageInfo) {
        // A new Matrix per call, so callers may modify the result freely.
        return new Matrix();
    }
}
