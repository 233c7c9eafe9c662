package webview;

/** Proxy api of JavaScript channels, sending through its registrar. */
public final class JsChannelApi {
    public final BaseRegistrar registrar;

    public JsChannelApi(BaseRegistrar registrar) {
        this.registrar = registrar;
    }
}
