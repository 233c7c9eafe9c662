package androidx.camera.core.impl.utils.futures;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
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
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            wrapped.add(0, ((PathProviderMessages.Api) o).getApplicationCachePath());
        } catch (Throwable exception) {
            wrapped = PigeonUtils.wrapError(exception);
        }
        result.respond(wrapped);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        String url = (String) ((List<?>) message).get(0);
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            wrapped.add(0, ((kc.b_2) o).canLaunchUrl(url));
        } catch (Throwable exception) {
            wrapped = PigeonUtils.wrapError(exception);
        }
        reply.reply(wrapped);
    }
}
