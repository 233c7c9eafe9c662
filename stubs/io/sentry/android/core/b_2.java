// Stand-in for Sentry's activity lifecycle callbacks (R8-renamed): reach the integration that owns them.
package io.sentry.android.core;

public final class b_2 {
    public final ActivityLifecycleIntegration a;

    public b_2(ActivityLifecycleIntegration a) {
        this.a = a;
    }
}
