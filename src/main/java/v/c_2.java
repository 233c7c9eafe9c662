package v;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;
import java.util.Map;

import pigeon.PigeonUtils;

/** Channel handler on api {@link #o}: kind 26 launchUrl with [url, headers]. */
public final class c_2 implements BasicMessageChannel.MessageHandler {
    public final int n;
    public final Object o;

    public c_2(int kind, Object target) {
        this.n = kind;
        this.o = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List<?> args = (List<?>) message;
        PigeonUtils.reply(reply, () -> ((kc.b_2) o).launchUrl((String) args.get(0), (Map<String, String>) args.get(1)));
    }
}
