/*
 * Turns a channel message into an openUrlInApp call on the target, cast to kc.b_2, and hands that
 * call as a lambda to PigeonUtils.reply with the channel reply.
 */
package v;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;
import java.util.Map;

import pigeon.PigeonUtils;

/** Channel handler on api {@link #target}: kind 22 openUrlInApp with [url, allowCustomTab, headers]. */
public final class OpenUrlInAppHandler implements BasicMessageChannel.MessageHandler {
    public final int kind;
    public final Object target;

    public OpenUrlInAppHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List<?> args = (List<?>) message;
        // The Boolean at index 1 is unboxed for the boolean parameter, so a null second element
        // throws a NullPointerException when the lambda runs.
        PigeonUtils.reply(reply, () -> ((kc.b_2) target).openUrlInApp((String) args.get(0), (Boolean) args.get(1),
            (Map<String, String>) args.get(2)));
    }
}
