package handlers;

import inject.ValueProvider;

/** Waits for a deferred provider's value. */
public interface DeferredHandler {
    /** Called once with the provider when it is set. */
    void handle(ValueProvider provider);
}
