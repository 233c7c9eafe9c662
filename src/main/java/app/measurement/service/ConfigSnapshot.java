/*
 * Holds a ConfigMessage together with two long timestamps and an enabled flag in final fields set
 * once by the constructor.
 */
package app.measurement.service;

public final class ConfigSnapshot {
    public final long firstTimestamp;
    public final long lastTimestamp;
    public final boolean enabled;
    public final internal.ConfigMessage config;

    public ConfigSnapshot(long firstTimestamp, long lastTimestamp, boolean enabled, internal.ConfigMessage config) {
        this.firstTimestamp = firstTimestamp;
        this.lastTimestamp = lastTimestamp;
        this.enabled = enabled;
        this.config = config;
    }
}
