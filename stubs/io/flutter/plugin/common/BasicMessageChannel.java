// Stand-in for Flutter's BasicMessageChannel: a named channel on a BinaryMessenger.
package io.flutter.plugin.common;

public class BasicMessageChannel<T> {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    /**
     * taskQueue is ignored in this stub, whereas Flutter runs this channel's handler on that
     * queue.
     */
    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, message, callback);
    }

    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
