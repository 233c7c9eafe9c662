package upload;

import transport.EventStore;

/** Uploads events; store is where it marks the ones sent. */
public final class EventUploader {
    public final EventStore store;

    public EventUploader(EventStore store) {
        this.store = store;
    }
}
