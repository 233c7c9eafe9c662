// Stand-in for Sentry's temperature-sensor breadcrumbs integration: s is its lock, r its closed flag;
// a(options) records the options it started with.
package io.sentry.android.core;

import io.sentry.v_2;

public final class TempSensorBreadcrumbsIntegration {
    public final Object s = new Object();
    public boolean r;
    public v_2 options;

    public void a(v_2 options) {
        this.options = options;
    }
}
