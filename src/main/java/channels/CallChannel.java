/*
 * Pairs a messenger with a channel name. setHandler casts each incoming message to a Call and
 * hands the handler a Result that turns success, error or notImplemented into one reply.
 * invokeMethod sends a Call and expects no answer.
 */
package channels;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Arrays;

/** A method channel: a message is a {@link Call}, answered through a {@link Result}. */
public class CallChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public CallChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of this channel; success replies the value, error replies [code, message, details]. */
    public void setHandler(Handler handler) {
        // A null handler is passed on as null, which removes the channel's handler from the
        // messenger instead of wrapping it.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
            handler.onMethodCall((Call) message, new Result() {
                @Override
                public void success(Object result) {
                    reply.reply(result);
                }

                @Override
                public void error(String code, String message, Object details) {
                    // Errors are replied as a three-element list with nulls kept in place, e.g.
                    // code "E" with no message or details gives [E, null, null].
                    reply.reply(Arrays.asList(code, message, details));
                }

                @Override
                public void notImplemented() {
                    // This reply is the same as success(null).
                    reply.reply(null);
                }
            }));
    }

    public void invokeMethod(String method, Object arguments) {
        // With a null reply callback, any answer from the other side is not received.
        messenger.send(name, new Call(method, arguments), null);
    }

    public static class Call {
        public final String method;
        public final Object arguments;

        public Call(String method, Object arguments) {
            this.method = method;
            this.arguments = arguments;
        }
    }

    public interface Handler {
        void onMethodCall(Call call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }
}
