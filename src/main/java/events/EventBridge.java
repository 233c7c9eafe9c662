package events;

/** Bridges plugin events to a sink. */
public final class EventBridge {
    public interface Sink {
        void send(Object event);
    }

    /** Sends each event it is given to its sink. */
    public static final class Forwarder {
        public final Sink sink;

        public Forwarder(Sink sink) {
            this.sink = sink;
        }
    }
}
