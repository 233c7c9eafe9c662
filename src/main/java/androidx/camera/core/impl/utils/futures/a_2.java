/*
 * Serves two channel calls from one target: a method call answers with the application cache path
 * from the path provider api, and a basic message asks the target, cast to kc.b_2, whether a URL
 * can be launched.
 */
package androidx.camera.core.impl.utils.futures;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

import messages.MessageChannel;
import messages.Responder;
import pathprovider.PathProviderMessages;
import pigeon.PigeonUtils;

/** Channel handlers on api {@link #target}: kind 25 the application cache path, kind 28 canLaunchUrl. */
public final class a_2 implements MessageChannel.MessageHandler, BasicMessageChannel.MessageHandler {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(Object message, Responder result) {
        PigeonUtils.reply(result, () -> ((PathProviderMessages.Api) target).getApplicationCachePath());
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // The URL is the first element of the message list and is read before the reply lambda
        // runs.
        String url = (String) ((List<?>) message).get(0);
        PigeonUtils.reply(reply, () -> ((kc.b_2) target).canLaunchUrl(url));
    }
}
