// Stand-in for WorkManager's ConstraintTrackingWorker (R8-renamed fields).
package androidx.work.impl.workers;

import androidx.work.d_2;

import futures.SettableResult;

public class ConstraintTrackingWorker extends d_2 {
    /** Lock over t and u. */
    public final Object s = new Object();
    /** Set once the constraints stopped holding. */
    public volatile boolean t;
    /** The worker's result. */
    public final SettableResult<d_2.a_2> u = new SettableResult<>();
}
