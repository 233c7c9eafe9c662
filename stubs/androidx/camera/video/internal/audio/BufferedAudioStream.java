// Stand-in for CameraX's BufferedAudioStream: its R8-renamed statics record their calls.
package androidx.camera.video.internal.audio;

import androidx.camera.core.impl.Calls;

public class BufferedAudioStream {
    public static void a(BufferedAudioStream stream) {
        Calls.add(stream, "a");
    }

    public static void e(BufferedAudioStream stream) {
        Calls.add(stream, "e");
    }
}
