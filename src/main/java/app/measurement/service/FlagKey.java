package app.measurement.service;

/** A feature flag: its name and the value it has unless set. */
public final class FlagKey {
    public final String name;
    public final boolean defaultValue;

    public FlagKey(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
