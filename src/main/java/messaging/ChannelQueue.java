package messaging;

import java.util.function.Consumer;

/** Messages queued for a channel until it can take them. */
public final class ChannelQueue {
    private ChannelQueue() {
    }

    /** A queued message: processing hands it to its handler. */
    public static final class Item {
        private final Consumer<Object> handler;
        private final Object message;

        public Item(Consumer<Object> handler, Object message) {
            this.handler = handler;
            this.message = message;
        }

        public void process() {
            handler.accept(message);
        }
    }
}
