package app.measurement.service;

import android.os.Bundle;

/** An event: its name and parameters. */
public final class EventParcel extends BundleParcel {
    public EventParcel(Bundle data) {
        super(data);
    }
}
