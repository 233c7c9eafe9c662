package invalidation;

import android.os.RemoteException;
import android.util.Log;

import app.tasks.ActionRunnable;

import java.util.Set;

import persistence.InvalidationService;

/** Room's multi-instance invalidation client: joins a tracker to the service shared by the instances of a database. */
public final class InvalidationClient {
    public final String name;
    public final TableTracker tracker;
    public InvalidationService service;
    public int clientId;
    public TableTracker.Observer observer;
    /** Tables changed by another instance are told to this tracker's other observers. */
    public final InvalidationService.Callback callback = tables -> new ActionRunnable(this, 3, tables).run();

    public InvalidationClient(String name, TableTracker tracker) {
        this.name = name;
        this.tracker = tracker;
    }

    /** The client's own observer: passes local changes on to the other instances. */
    public final class Observer extends TableTracker.Observer {
        public Observer(String... tables) {
            super(tables);
        }

        @Override
        public void onInvalidated(Set<String> tables) {
            try {
                if (service != null) {
                    service.broadcastInvalidation(clientId, tables.toArray(new String[0]));
                }
            } catch (RemoteException e) {
                Log.w("ROOM", "Cannot broadcast invalidation", e);
            }
        }
    }

    public static final class Registry {
        public static int count;
    }
}
