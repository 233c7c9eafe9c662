package webview;

import channels.Codec;
import channels.Messenger;

/** What the webview plugin's proxy apis send through: the messenger and the channels' codec. */
public abstract class BaseRegistrar {
    public final Messenger messenger;
    private final Codec codec = new Codec() {
    };

    protected BaseRegistrar(Messenger messenger) {
        this.messenger = messenger;
    }

    public Codec codec() {
        return codec;
    }
}
