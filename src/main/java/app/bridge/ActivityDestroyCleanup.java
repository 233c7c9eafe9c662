/*
 * When the lifecycle reports the destroy event, drops the activity's current context, clears the
 * view store unless a configuration change is under way, and releases the drawn reporter; every
 * other event is ignored.
 */
package app.bridge;

import androidx.lifecycle.h_2;
import androidx.lifecycle.j_2;

import checks.NullChecks;
import owners.LifecycleSource;

/** Releases activity-held state when the activity is destroyed. */
public final class ActivityDestroyCleanup implements j_2 {

    public final HostActivity activity;

    public ActivityDestroyCleanup(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(
        LifecycleSource source,
        h_2.a_2 event) {
        NullChecks.requireParameter("this$0", activity);
        if (event == h_2.a_2.ON_DESTROY) {
            activity.contextHolder.current = null;
            // The clear is skipped while the configuration is changing, so the store's contents
            // are left in place during that destroy.
            if (!activity.isChangingConfigurations()) {
                activity.getViewStore().clear();
            }
            activity.drawnReporter.release();
        }
    }
}
