/*
 * Carries a kind, a target and a boolean so one Runnable class can defer two flag updates. Kind 0
 * passes the flag to a static Camera2CameraControl helper; every other kind calls update on a
 * FlagStore.
 */
package app.tasks;

import androidx.camera.camera2.interop.Camera2CameraControl;

import flags.FlagStore;

// Runs one of several actions with a flag, selected by kind.
public final class BooleanActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BooleanActionRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) this.target, this.flag);
                return;
            default:
                FlagStore store = (FlagStore) this.target;
                store.update(this.flag);
                return;
        }
    }
}
