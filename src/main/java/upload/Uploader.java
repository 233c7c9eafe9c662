package upload;

import transport.EventStore;

/** Uploads events; eventStore is where it records the ones it drops. */
public final class Uploader {
    public final EventStore eventStore;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
