package webview;

/** Host api of the chrome client's settings. */
public final class ChromeClientHost {
    public static class ChromeClient {
        public boolean enabled;
    }
}
