/*
 * Answers a path provider method call with the temporary path of the api held in target; the
 * message is not read, and a target that is not a PathProviderMessages.Api throws on the cast.
 */
package androidx.camera.core.impl;

import messages.MessageChannel;
import messages.Responder;
import pathprovider.PathProviderMessages;
import pigeon.PigeonUtils;

/** Path provider channel handler on api {@link #target}: kind 25 the temporary path. */
public final class TemporaryPathHandler implements MessageChannel.MessageHandler {
    public final int kind;
    public final Object target;

    public TemporaryPathHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(Object message, Responder result) {
        PigeonUtils.reply(result, () -> ((PathProviderMessages.Api) target).getTemporaryPath());
    }
}
