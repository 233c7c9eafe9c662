package webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import channels.MessageChannel;

import java.util.Arrays;
import java.util.function.Consumer;

/** Proxy api of web view clients: forwards a client's events to Dart. */
public final class ClientBridge {
    public final BaseRegistrar registrar;

    public ClientBridge(BaseRegistrar registrar) {
        this.registrar = registrar;
    }

    public void requestLoading(Client client, WebView webView, WebResourceRequest request, Consumer<Object> callback) {
        String name = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading";
        new MessageChannel<>(registrar.messenger, name, registrar.codec(), null)
                .send(Arrays.asList(client, webView, request), new ReplyHandler(callback, name, 0));
    }

    /** A web view client whose events go through {@link #api}. */
    public static class Client extends WebViewClient {
        public final ClientBridge api;

        public Client(ClientBridge api) {
            this.api = api;
        }
    }
}
