/*
 * Holds a WebChromeClient subclass with a public returnValue flag; the outer class cannot be
 * instantiated.
 */
package webview;

import android.webkit.WebChromeClient;

/** The webview plugin's chrome client. */
public final class WebChromeClientProxyApi {
    private WebChromeClientProxyApi() {
    }

    public static class WebChromeClientImpl extends WebChromeClient {
        public boolean returnValue;
    }
}
