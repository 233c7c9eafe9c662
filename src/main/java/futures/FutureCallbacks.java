/*
 * Wraps a future and a c8.a_2 callback in a runnable that reads the future's outcome with get and
 * reports it through onSuccess or onFailure.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Passes a completed future's outcome to its callback. */
public final class FutureCallbacks {
    private FutureCallbacks() {
    }

    public static class CallbackRunnable implements Runnable {
        public final Future<?> future;
        public final c8.a_2 callback;

        public CallbackRunnable(Future<?> future, c8.a_2 callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Object result;
            try {
                // get blocks until the future completes, holding the running thread.
                result = future.get();
            } catch (ExecutionException e) {
                // The cause is passed, not its ExecutionException wrapper.
                callback.onFailure(e.getCause());
                return;
            } catch (Exception | Error e) {
                callback.onFailure(e);
                return;
            }
            // Called outside the try, so an exception from onSuccess is not turned into onFailure.
            callback.onSuccess(result);
        }
    }
}
