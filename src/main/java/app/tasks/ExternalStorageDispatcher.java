package app.tasks;

import messages.MessageChannel;
import messages.Responder;
import pathprovider.PathProviderMessages;
import pigeon.PigeonUtils;

/** Path provider channel handler on api {@link #target}: kind 24 the external storage path. */
public final class ExternalStorageDispatcher implements MessageChannel.MessageHandler {
    public final int kind;
    public final Object target;

    public ExternalStorageDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(Object message, Responder result) {
        PigeonUtils.reply(result, () -> ((PathProviderMessages.Api) target).getExternalStoragePath());
    }
}
