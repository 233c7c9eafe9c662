package persistence;

import android.os.RemoteException;

/** Room's multi-instance invalidation service, as a client reaches it. */
public interface InvalidationService {
    int registerCallback(Callback callback, String name) throws RemoteException;

    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    /** Told the tables that another instance changed. */
    interface Callback {
        void onInvalidation(String[] tables);
    }
}
