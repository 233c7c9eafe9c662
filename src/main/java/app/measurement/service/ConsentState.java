package app.measurement.service;

import android.os.Bundle;

/** The app's consent settings, by consent type. */
public final class ConsentState {
    public final Bundle settings;

    public ConsentState(Bundle settings) {
        this.settings = settings;
    }
}
