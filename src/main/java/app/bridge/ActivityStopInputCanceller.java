/*
 * When the lifecycle reports the stop event, cancels any input events still pending on the decor
 * view of the activity's window; other events do nothing, and a missing window or decor view also
 * means nothing is cancelled.
 */
package app.bridge;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.h_2;
import androidx.lifecycle.j_2;

import checks.NullChecks;
import owners.LifecycleSource;

/** Cancels pending framework input events when the activity stops. */
public final class ActivityStopInputCanceller implements j_2 {

    public final HostActivity activity;

    public ActivityStopInputCanceller(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(
        LifecycleSource source,
        h_2.a_2 event) {
        NullChecks.requireParameter("this$0", activity);
        if (event == h_2.a_2.ON_STOP) {
            Window window = activity.getWindow();
            if (window != null) {
                // peekDecorView returns null if the decor view has not been created yet, so the
                // cancel is skipped rather than forcing the view to be built.
                View decor = window.peekDecorView();
                if (decor != null) {
                    decor.cancelPendingInputEvents();
                }
            }
        }
    }
}
