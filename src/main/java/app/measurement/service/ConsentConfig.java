package app.measurement.service;

import android.os.Bundle;

/** Consent settings sent to the service. */
public final class ConsentConfig extends BundleParcel {
    public ConsentConfig(Bundle data) {
        super(data);
    }
}
