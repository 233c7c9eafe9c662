package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The analytics plugin and the analytics object its calls use. */
public final class AnalyticsPlugin {
    public final FirebaseAnalytics analytics;

    public AnalyticsPlugin(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }
}
