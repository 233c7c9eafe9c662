/*
 * Adapts a no-argument function to the platform back-invoked callback, so each back invocation
 * delivered through the callback calls the stored function once, after a parameter check on it.
 */
package app.bridge;

import android.window.OnBackInvokedCallback;

import checks.NullChecks;
import functions.NoArgFunction;

/** Forwards back-invoked callbacks to a no-argument function. */
public final class BackInvokedForwarder implements OnBackInvokedCallback {

    public final NoArgFunction action;

    public BackInvokedForwarder(NoArgFunction action) {
        this.action = action;
    }

    @Override
    public void onBackInvoked() {
        NoArgFunction onBackInvoked = action;
        NullChecks.requireParameter("$onBackInvoked", onBackInvoked);
        onBackInvoked.invoke();
    }
}
