package webview;

/** A point of a web view, in pixels. */
public final class WebViewPoint {
    public final int x;
    public final int y;

    public WebViewPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
