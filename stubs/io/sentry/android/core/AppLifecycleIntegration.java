// Stand-in for Sentry's app lifecycle integration: keeps the hub it is added for.
package io.sentry.android.core;

import reporting.EventHub;

public final class AppLifecycleIntegration {
    public EventHub hub;

    public void a(EventHub hub) {
        this.hub = hub;
    }
}
