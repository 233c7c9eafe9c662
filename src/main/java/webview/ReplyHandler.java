package webview;

import channels.MessageChannel;

import java.util.List;
import java.util.function.Consumer;

/**
 * Kind 0: turns Dart's reply on {@link #channelName} into the callback's result, null on success,
 * else the error. Kind 1: a result callback that needs nothing from the result.
 */
public final class ReplyHandler implements MessageChannel.Reply, Consumer<Object> {
    public final int kind;
    public final Consumer<Object> callback;
    public final String channelName;

    public ReplyHandler(Consumer<Object> callback, String channelName, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.channelName = channelName;
    }

    public ReplyHandler(int kind) {
        this(null, null, kind);
    }

    /** [] or [result] is success, [code, message, details] an error; no list means nobody listened. */
    @Override
    public void onResult(Object reply) {
        callback.accept(!(reply instanceof List<?> list)
                ? new IllegalStateException("Unable to establish connection on channel: " + channelName)
                : list.size() > 1 ? new IllegalStateException(list.get(0) + ": " + list.get(1)) : null);
    }

    @Override
    public void accept(Object error) {
    }
}
