package app.measurement.service;

import android.os.Bundle;

/** A user property set when its condition is met. */
public final class ConditionalUserProperty extends BundleParcel {
    public static final Creator<ConditionalUserProperty> CREATOR = creator(ConditionalUserProperty::new, ConditionalUserProperty[]::new);

    public ConditionalUserProperty(Bundle data) {
        super(data);
    }
}
