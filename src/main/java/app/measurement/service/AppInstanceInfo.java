package app.measurement.service;

import android.os.Bundle;

/** What the service knows of this app instance. */
public final class AppInstanceInfo extends BundleParcel {
    public static final Creator<AppInstanceInfo> CREATOR = creator(AppInstanceInfo::new, AppInstanceInfo[]::new);

    public AppInstanceInfo(Bundle data) {
        super(data);
    }
}
