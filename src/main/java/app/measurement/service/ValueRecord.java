package app.measurement.service;

/** A record carrying one value. */
public final class ValueRecord {
    public final Object value;

    public ValueRecord(Object value) {
        this.value = value;
    }
}
