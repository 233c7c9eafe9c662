package messages;

import io.flutter.plugin.common.BinaryMessenger;

/** A named channel whose handlers answer method calls through a {@link Responder}. */
public class MessageChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MessageChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(Object message, Reply reply) {
        messenger.send(name, message, reply == null ? null : reply::handleReply);
    }

    /** Sets the handler of this channel on the messenger; null removes it. */
    public void setHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
            : (message, reply) -> handler.onMethodCall(message, reply::reply));
    }

    public interface MessageHandler {
        void onMethodCall(Object message, Responder result);
    }

    public interface Reply {
        void handleReply(Object reply);
    }
}
