package components;

import handlers.DeferredHandler;
import inject.ValueProvider;

/** A provider whose delegate is set once, later; until then a handler may wait for it. */
public final class DeferredProvider {
    public static final ValueProvider NOT_PROVIDED = new ValueProvider() {
    };
    public ValueProvider delegate = NOT_PROVIDED;
    public DeferredHandler pendingHandler;
}
