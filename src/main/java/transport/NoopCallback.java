package transport;

/** A callback with nothing to do on reply. */
public interface NoopCallback {
}
