/*
 * Turns a channel message into a launchUrl call on the target, casting the target to kc.b_2 and
 * handing the call as a lambda to PigeonUtils.reply together with the channel reply.
 */
package v;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;
import java.util.Map;

import pigeon.PigeonUtils;

/** Channel handler on api {@link #target}: kind 26 launchUrl with [url, headers]. */
public final class LaunchUrlHandler implements BasicMessageChannel.MessageHandler {
    public final int kind;
    public final Object target;

    public LaunchUrlHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // A message that is not a List throws here, before PigeonUtils.reply is reached; the
        // element casts run later, inside the lambda.
        List<?> args = (List<?>) message;
        PigeonUtils.reply(reply, () -> ((kc.b_2) target).launchUrl((String) args.get(0), (Map<String, String>) args.get(1)));
    }
}
