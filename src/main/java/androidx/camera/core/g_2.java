/*
 * Serves two channel calls from one target: a method call asks the path provider api for the
 * external storage paths, and a basic message asks the target, cast to kc.b_2, about custom tab
 * support.
 */
package androidx.camera.core;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

import messages.MessageChannel;
import messages.Responder;
import pathprovider.PathProviderMessages;
import pigeon.PigeonUtils;

/** Channel handlers on api {@link #target}: kind 19 the external storage paths, kind 21 supportsCustomTabs. */
public final class g_2 implements MessageChannel.MessageHandler, BasicMessageChannel.MessageHandler {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(Object message, Responder result) {
        // The message must be a List whose first element is the String type; a message of another
        // shape throws on the cast before any reply is sent.
        String type = (String) ((List<?>) message).get(0);
        PigeonUtils.reply(result, () -> ((PathProviderMessages.Api) target).getExternalStoragePaths(type));
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        PigeonUtils.reply(reply, () -> ((kc.b_2) target).supportsCustomTabs());
    }
}
