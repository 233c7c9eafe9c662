package webview;

/** Host api of WebStorage. */
public final class WebStorageHost {
}
