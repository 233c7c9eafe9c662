// Stand-in for Sentry's app start metrics (R8-renamed): the shared instance A is registered as
// activity lifecycle callbacks; o, u and w are the state the app's code reads and clears.
package io.sentry.android.core.performance;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import monitoring.ActiveTask;

public final class c_2 implements Application.ActivityLifecycleCallbacks {
    public static final c_2 A = new c_2();
    public boolean o = true;
    public ActiveTask u;
    public Object w;

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
