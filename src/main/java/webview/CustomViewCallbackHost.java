package webview;

/** Host api of WebChromeClient.CustomViewCallback. */
public final class CustomViewCallbackHost {
}
