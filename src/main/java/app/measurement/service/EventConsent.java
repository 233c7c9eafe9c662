package app.measurement.service;

import android.os.Bundle;

/** Consent that goes with events. */
public final class EventConsent extends BundleParcel {
    public EventConsent(Bundle data) {
        super(data);
    }
}
