package androidx.camera.core;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

import messages.MessageChannel;
import messages.Responder;
import pathprovider.PathProviderMessages;
import pigeon.PigeonUtils;

/** Channel handlers on api {@link #o}: kind 19 the external storage paths, kind 21 supportsCustomTabs. */
public final class g_2 implements MessageChannel.MessageHandler, BasicMessageChannel.MessageHandler {
    public final int n;
    public final Object o;

    public g_2(int kind, Object target) {
        this.n = kind;
        this.o = target;
    }

    @Override
    public void onMethodCall(Object message, Responder result) {
        String type = (String) ((List<?>) message).get(0);
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            wrapped.add(0, ((PathProviderMessages.Api) o).getExternalStoragePaths(type));
        } catch (Throwable exception) {
            wrapped = PigeonUtils.wrapError(exception);
        }
        result.respond(wrapped);
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            wrapped.add(0, ((kc.b_2) o).supportsCustomTabs());
        } catch (Throwable exception) {
            wrapped = PigeonUtils.wrapError(exception);
        }
        reply.reply(wrapped);
    }
}
