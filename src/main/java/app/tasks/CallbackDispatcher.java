package app.tasks;

import messages.MessageChannel;
import messages.Responder;
import pathprovider.PathProviderMessages;
import pigeon.PigeonUtils;

/** Path provider channel handler on api {@link #target}: kind 20 the external cache paths. */
public final class CallbackDispatcher implements MessageChannel.MessageHandler {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(Object message, Responder result) {
        PigeonUtils.reply(result, () -> ((PathProviderMessages.Api) target).getExternalCachePaths());
    }
}
