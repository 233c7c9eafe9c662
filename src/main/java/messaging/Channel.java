package messaging;

import io.flutter.plugin.common.MessageCodec;

import messages.MessageChannel;

/** A pigeon channel created with a task queue of its messenger. */
public class Channel<T> extends MessageChannel {
    public final MessageCodec codec;
    public final Messenger.Queue queue;

    public Channel(Messenger messenger, String name, MessageCodec codec, Messenger.Queue queue) {
        super(messenger, name);
        this.codec = codec;
        this.queue = queue;
    }
}
