// Stand-in for CameraX's CaptureRequestOptions; its builder's R8-renamed static records its calls.
package androidx.camera.camera2.interop;

import androidx.camera.core.impl.Calls;
import androidx.camera.core.impl.Config;

public class CaptureRequestOptions {
    public static class Builder {
        public static boolean a(Builder builder, Config config, Config.Option<?> option) {
            Calls.add(builder, "a");
            return true;
        }
    }
}
