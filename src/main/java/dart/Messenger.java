package dart;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes channel messages in process: a message sent on a channel goes to the handler set for it,
 * and the handler's reply back to the sender; with no handler the reply is null.
 */
public class Messenger implements messaging.Messenger, channels.Messenger {
    public final Map<String, BasicMessageChannel.MessageHandler> handlers = new HashMap<>();

    @Override
    public void send(String channel, Object message, BasicMessageChannel.Reply callback) {
        BasicMessageChannel.MessageHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        new QueuedTask(handler, message, callback).dispatch();
    }

    @Override
    public void setMessageHandler(String channel, BasicMessageChannel.MessageHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    @Override
    public Queue createQueue() {
        return new Queue();
    }

    /** One message on its way to a handler. */
    public static final class QueuedTask {
        public final BasicMessageChannel.MessageHandler handler;
        public final Object message;
        public final BasicMessageChannel.Reply callback;

        public QueuedTask(BasicMessageChannel.MessageHandler handler, Object message, BasicMessageChannel.Reply callback) {
            this.handler = handler;
            this.message = message;
            this.callback = callback;
        }

        public void dispatch() {
            BasicMessageChannel.Reply reply = callback != null ? callback : r -> { };
            if (handler == null) {
                reply.reply(null);
            } else {
                handler.onMessage(message, reply);
            }
        }
    }
}
