/*
 * A user property held as a Bundle, with a CREATOR built from its Bundle constructor and array
 * factory.
 */
package app.measurement.service;

import android.os.Bundle;

/** A user property. */
public final class UserAttribute extends BundleParcel {
    public static final Creator<UserAttribute> CREATOR = creator(UserAttribute::new, UserAttribute[]::new);

    public UserAttribute(Bundle data) {
        super(data);
    }
}
