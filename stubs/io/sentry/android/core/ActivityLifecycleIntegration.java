// Stand-in for Sentry's activity lifecycle integration: holds its activity listener and records the spans it is handed.
package io.sentry.android.core;

import android.app.Activity;
import reporting.TraceSpan;

public final class ActivityLifecycleIntegration {
    public interface Listener {
        void a(Activity activity);
    }

    public final Listener a;
    public TraceSpan[] spans;

    public ActivityLifecycleIntegration(Listener a) {
        this.a = a;
    }

    public void i(TraceSpan first, TraceSpan second) {
        spans = new TraceSpan[] {first, second};
    }
}
