package webview;

import android.webkit.WebViewClient;

/** The webview plugin's clients: plain, and the compat one (API 24+). */
public final class WebViewClientProxyApi {
    private WebViewClientProxyApi() {
    }

    public static class WebViewClientImpl extends WebViewClient {
        public boolean returnValueForShouldOverrideUrlLoading;
    }

    public static class WebViewClientCompatImpl extends WebViewClient {
        public boolean returnValueForShouldOverrideUrlLoading;
    }
}
