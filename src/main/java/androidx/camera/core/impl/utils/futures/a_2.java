package androidx.camera.core.impl.utils.futures;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

import messages.MessageChannel;
import messages.Responder;
import pathprovider.PathProviderMessages;
import pigeon.PigeonUtils;

/** Channel handlers on api {@link #o}: kind 25 the application cache path, kind 28 canLaunchUrl. */
public final class a_2 implements MessageChannel.MessageHandler, BasicMessageChannel.MessageHandler {
    public final int n;
    public final Object o;

    public a_2(int kind, Object target) {
        this.n = kind;
        this.o = target;
    }

    @Override
    public void onMethodCall(Object message, Responder result) {
        PigeonUtils.reply(result, () -> ((PathProviderMessages.Api) o).getApplicationCachePath());
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        String url = (String) ((List<?>) message).get(0);
        PigeonUtils.reply(reply, () -> ((kc.b_2) o).canLaunchUrl(url));
    }
}
