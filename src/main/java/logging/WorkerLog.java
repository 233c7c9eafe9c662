package logging;

/** Log tag of the workers. */
public final class WorkerLog {
    public static final String TAG = "WorkManager";

    private WorkerLog() {
    }
}
