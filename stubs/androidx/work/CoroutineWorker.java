// Stand-in for WorkManager's CoroutineWorker (R8-renamed fields).
package androidx.work;

import futures.SettableResult;

import jobs.CancellableJob;

public class CoroutineWorker extends d_2 {
    /** The job doing the work. */
    public final CancellableJob r;
    /** The worker's result. */
    public final SettableResult<Object> s = new SettableResult<>();

    public CoroutineWorker(CancellableJob r) {
        this.r = r;
    }
}
