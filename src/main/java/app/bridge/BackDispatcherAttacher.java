/*
 * On the create event it looks up the platform back-invoked dispatcher for the activity, stores it
 * as the dispatcher's invoker, and then re-applies the dispatcher's current enabled flag. This
 * makes callback registration reflect the flag already held, now against the new invoker.
 */
package app.bridge;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.h_2;
import androidx.lifecycle.j_2;

import checks.NullChecks;
import owners.LifecycleSource;

/** Bridges dispatcher registration to the activity lifecycle. */
public final class BackDispatcherAttacher implements j_2 {

    public final HostActivity activity;

    public final BackDispatcher dispatcher;

    public BackDispatcherAttacher(HostActivity activity, BackDispatcher dispatcher) {
        this.activity = activity;
        this.dispatcher = dispatcher;
    }

    @Override
    public void c(
        LifecycleSource source,
        h_2.a_2 event) {
        NullChecks.requireParameter("$dispatcher", dispatcher);
        NullChecks.requireParameter("this$0", activity);
        if (event == h_2.a_2.ON_CREATE) {
            OnBackInvokedDispatcher invoker = HostActivity.BackApi.INSTANCE.dispatcherOf(activity);
            NullChecks.requireParameter("invoker", invoker);
            dispatcher.invoker = invoker;
            // The dispatcher's own flag is passed back in unchanged, so only the invoker the
            // update acts on has changed.
            dispatcher.updateCallbackState(dispatcher.callbacksEnabled);
        }
    }
}
