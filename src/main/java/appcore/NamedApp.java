/*
 * Keeps one app per name in a static registry. The constructor registers the new app and refuses a
 * taken name, getInstance looks a name up, and delete drops the entry. Registry access locks
 * INSTANCES, while the deleted flag is atomic and is read without the lock.
 */
package appcore;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** A Firebase app known by its name; the registry of live apps, and their deletion. */
public class NamedApp {
    public static final HashMap<String, NamedApp> INSTANCES = new HashMap<>();
    public final String name;
    final AtomicBoolean deleted = new AtomicBoolean();

    protected NamedApp(String name) {
        this.name = name;
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            INSTANCES.put(name, this);
        }
    }

    public static NamedApp getInstance(String name) {
        synchronized (INSTANCES) {
            NamedApp app = INSTANCES.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** Marks the app deleted and drops it from the registry. */
    public void delete() {
        // compareAndSet lets only the first delete call remove the entry, so a repeated delete
        // cannot drop a later app registered under the same name.
        if (deleted.compareAndSet(false, true)) {
            synchronized (INSTANCES) {
                INSTANCES.remove(name);
            }
        }
    }
}
