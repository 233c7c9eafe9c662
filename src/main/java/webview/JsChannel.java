package webview;

/** A JavaScript channel of a web view; its messages go to Dart through {@link #api}. */
public final class JsChannel {
    public final JsChannelApi api;

    public JsChannel(JsChannelApi api) {
        this.api = api;
    }
}
