package eventlog;

/** An event the transport dropped, and why. */
public final class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD,
        INVALID_PAYLOD
    }
}
