// Stand-in for CameraX's SilentAudioStream: its R8-renamed static records its calls.
package androidx.camera.video.internal.audio;

import androidx.camera.core.impl.Calls;

public class SilentAudioStream {
    public static void a(AudioStream.AudioStreamCallback callback) {
        Calls.add(callback, "a");
    }
}
