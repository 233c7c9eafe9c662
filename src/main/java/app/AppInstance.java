/*
 * Adds to the named-app registry an Android context, a sender id, data collection and resource
 * settings, and listeners told when the app enters or leaves the background.
 */
package app;

import android.content.Context;

import appcore.NamedApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/** A Firebase app with its context and sender id, its settings and its background listeners. */
public class AppInstance extends NamedApp {
    public final Context context;
    public final String senderId;
    public final AtomicBoolean autoResourceManagement = new AtomicBoolean();
    public boolean dataCollectionDefaultEnabled = true;
    /**
     * A copy-on-write list, so listeners can be added or removed while notifyBackgroundChanged
     * iterates, without a ConcurrentModificationException.
     */
    public final List<Consumer<Boolean>> backgroundListeners = new CopyOnWriteArrayList<>();

    public AppInstance(Context context, String name, String senderId) {
        super(name);
        this.context = context;
        this.senderId = senderId;
    }

    public static AppInstance getInstance(String name) {
        // Casts whatever NamedApp holds under the name, so an entry of another type throws
        // ClassCastException.
        return (AppInstance) NamedApp.getInstance(name);
    }

    /** Whether data collection is on by default. */
    public boolean isDataCollectionDefaultEnabled() {
        // The deleted check runs before the flag is read; the flag starts out true.
        checkNotDeleted();
        return dataCollectionDefaultEnabled;
    }

    public void notifyBackgroundChanged(boolean background) {
        for (Consumer<Boolean> listener : backgroundListeners) {
            listener.accept(background);
        }
    }
}
