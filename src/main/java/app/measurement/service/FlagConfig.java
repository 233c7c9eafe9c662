package app.measurement.service;

import java.util.HashMap;
import java.util.Map;

/** Flag values set by name; a flag not set has its default. */
public final class FlagConfig {
    public final Map<String, Boolean> values = new HashMap<>();

    public boolean isEnabled(String appId, FlagKey key) {
        Boolean v = values.get(key.name);
        return v == null ? key.defaultValue : v;
    }
}
