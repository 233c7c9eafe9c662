// Stand-in for CameraX's EncoderImpl: its R8-renamed statics record their calls.
package androidx.camera.video.internal.encoder;

import androidx.camera.core.impl.Calls;

public class EncoderImpl {
    public static void k(EncoderImpl encoder) {
        Calls.add(encoder, "k");
    }

    public static void n(EncoderImpl encoder) {
        Calls.add(encoder, "n");
    }
}
