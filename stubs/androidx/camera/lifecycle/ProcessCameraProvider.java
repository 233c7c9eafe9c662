// Stand-in for CameraX's ProcessCameraProvider: binds use cases to one of the device's cameras; its R8-renamed statics record their calls.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Calls;

import futures.FutureAdapter;
import futures.SettableResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import owners.LifecycleSource;

public class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    /** The device's cameras. */
    public final List<CameraInfo> cameras = new ArrayList<>();
    public final List<UseCase> bound = new ArrayList<>();

    /**
     * Completes at once, unlike CameraX, which first initializes CameraX in the background.
     */
    public static synchronized SettableResult<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        SettableResult<ProcessCameraProvider> future = new SettableResult<>();
        future.set(instance);
        return future;
    }

    /** Binds to the first camera the selector accepts; with none, IndexOutOfBoundsException. */
    public Camera bindToLifecycle(LifecycleSource owner, CameraSelector selector, UseCase... useCases) {
        CameraInfo info = selector.filter(cameras).get(0);
        // The owner is ignored, unlike CameraX, which ties the use cases to its lifecycle.
        bound.addAll(Arrays.asList(useCases));
        return new Camera(info);
    }

    public void unbindAll() {
        bound.clear();
    }

    public static Object c(ProcessCameraProvider provider, FutureAdapter.Completer completer, CameraX cameraX) {
        return Calls.add(provider, "c");
    }

    public static void e(ProcessCameraProvider provider) {
        Calls.add(provider, "e");
    }
}
