package uploads;

import transport.EventStore;

/** Runs uploads; metricsStore holds the client metrics it reports and resets. */
public final class UploadRunner {
    public final EventStore metricsStore;

    public UploadRunner(EventStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
