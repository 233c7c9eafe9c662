// Stand-in for CameraX's AudioSource: its R8-renamed statics record their calls.
package androidx.camera.video.internal.audio;

import androidx.camera.core.impl.Calls;

public class AudioSource {
    public static void a(AudioSource source, AudioSourceCallback callback) {
        Calls.add(source, "a");
    }

    public static void b(AudioSource source) {
        Calls.add(source, "b");
    }

    public static void i(AudioSource source) {
        Calls.add(source, "i");
    }

    public interface AudioSourceCallback {
    }
}
