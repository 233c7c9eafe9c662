package events;

/** Hands string messages to its handler. */
public final class EventDispatcher {
    public final Handler handler;

    public EventDispatcher(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(String message);
    }
}
