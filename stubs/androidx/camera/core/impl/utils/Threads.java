// Stand-in for CameraX's Threads: its R8-renamed static records its calls.
package androidx.camera.core.impl.utils;

import androidx.camera.core.impl.Calls;

import java.util.concurrent.CountDownLatch;

public final class Threads {
    public static void a(Runnable runnable, CountDownLatch latch) {
        Calls.add(runnable, "a");
    }
}
