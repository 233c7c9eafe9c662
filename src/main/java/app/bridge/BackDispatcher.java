package app.bridge;

import android.window.OnBackInvokedDispatcher;

/**
 * Sends back presses to the activity's fallback. While callbacksEnabled, its callback is
 * registered with the activity's OnBackInvokedDispatcher.
 */
public final class BackDispatcher {

    public final Runnable fallback;

    public final BackInvokedForwarder callback = new BackInvokedForwarder(() -> {
        onBackPressed();
        return null;
    });

    public OnBackInvokedDispatcher invoker;

    public boolean callbacksEnabled;

    public boolean registered;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }

    /** Registers the callback when enabled and not yet registered; unregisters it when disabled. */
    public void updateCallbackState(boolean enabled) {
        callbacksEnabled = enabled;
        if (invoker == null) {
            return;
        }
        if (enabled && !registered) {
            invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
            registered = true;
        } else if (!enabled && registered) {
            invoker.unregisterOnBackInvokedCallback(callback);
            registered = false;
        }
    }
}
