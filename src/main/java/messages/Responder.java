package messages;

/** The reply a channel handler answers through. */
public interface Responder extends wb.a_2 {
    void respond(Object reply);

    @Override
    default void reply(Object reply) {
        respond(reply);
    }
}
