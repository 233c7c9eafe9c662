// Stand-in for CameraX's CameraX: its R8-renamed static records its calls.
package androidx.camera.core;

import android.content.Context;

import androidx.camera.core.impl.Calls;

import futures.FutureAdapter;

public class CameraX {
    public static Object b(CameraX cameraX, Context context, FutureAdapter.Completer completer) {
        return Calls.add(cameraX, "b");
    }
}
