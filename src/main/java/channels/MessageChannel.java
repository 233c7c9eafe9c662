/*
 * Extends BasicMessageChannel with a send whose answer goes to this package's Reply.
 */
package channels;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/** A pigeon channel whose replies go to a {@link Reply}. */
public class MessageChannel<T> extends BasicMessageChannel<T> {
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        super(messenger, name, codec, taskQueue);
    }

    public void send(Object message, Reply reply) {
        // Passes the message directly to the messenger under this channel's name, with
        // reply::onResult as the reply callback.
        messenger.send(name, message, reply::onResult);
    }

    public interface Reply {
        void onResult(Object reply);
    }
}
