package messages;

/** The sink of an event stream to Dart. */
public final class EventStream {
    public interface Sink {
        void success(Object event);

        void error(String code, String message);
    }
}
