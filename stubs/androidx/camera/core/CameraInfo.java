// Stand-in for CameraX's CameraInfo: what a camera of the device reports.
package androidx.camera.core;

import android.util.Size;

import java.util.HashMap;
import java.util.Map;

public class CameraInfo {
    public final int lensFacing;
    /** Video resolution by quality constant. */
    public final Map<Integer, Size> videoResolutions = new HashMap<>();

    public CameraInfo(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
