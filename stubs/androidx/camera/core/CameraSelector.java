// Stand-in for CameraX's CameraSelector: picks the cameras facing one way (any, when lensFacing is null).
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public class CameraSelector {
    public final Integer lensFacing;

    public CameraSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    public List<CameraInfo> filter(List<CameraInfo> infos) {
        List<CameraInfo> kept = new ArrayList<>();
        for (CameraInfo info : infos) {
            if (lensFacing == null || lensFacing == info.lensFacing) {
                kept.add(info);
            }
        }
        return kept;
    }
}
