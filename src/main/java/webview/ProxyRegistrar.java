package webview;

import channels.Messenger;

/** The webview plugin's registrar of its proxy apis. */
public final class ProxyRegistrar extends BaseRegistrar {
    public ProxyRegistrar(Messenger messenger) {
        super(messenger);
    }
}
