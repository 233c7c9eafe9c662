package measurement;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Analytics' measurement client: runs its work in order on one thread and holds the collection flag and app instance id. */
public class MeasurementClient {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public volatile Boolean collectionEnabled;
    public volatile String appInstanceId;

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    /** Logs an error. */
    public void logError(String message, Object detail) {
        Log.e("FA", detail == null ? message : message + ": " + detail);
    }
}
