// Stand-in for CameraX's Camera2CameraInfo: one per CameraInfo.
package androidx.camera.camera2.interop;

import androidx.camera.core.CameraInfo;

import java.util.Map;
import java.util.WeakHashMap;

public class Camera2CameraInfo {
    private static final Map<CameraInfo, Camera2CameraInfo> INFOS = new WeakHashMap<>();

    public static synchronized Camera2CameraInfo from(CameraInfo info) {
        // Accepts any info, unlike CameraX, which checks it is Camera2-based.
        return INFOS.computeIfAbsent(info, i -> new Camera2CameraInfo());
    }
}
