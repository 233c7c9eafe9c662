// Stand-in for WorkManager's R8-renamed ListenableWorker, with its Result types.
package androidx.work;

import async.AsyncResult;
import futures.SettableResult;

public class d_2 {
    /** The future foregroundInfoAsync hands out; whoever provides the info completes it. */
    public final SettableResult<Object> foregroundInfo = new SettableResult<>();

    public AsyncResult<Object> foregroundInfoAsync() {
        return foregroundInfo;
    }

    /** A worker's result. */
    public abstract static class a_2 {
        /** Run the work again later. */
        public static final class b_2 extends a_2 {
        }
    }
}
