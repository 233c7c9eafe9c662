/*
 * Gives the camera plugin a callback runnable type bound to one future.
 */
package concurrent;

import java.util.concurrent.Future;

import futures.FutureCallbacks;

/** Future helpers of the camera plugin. */
public final class Futures {
    private Futures() {
    }

    public static final class CallbackListener extends FutureCallbacks.CallbackRunnable {
        /**
         * Only passes its future and callback on to FutureCallbacks.CallbackRunnable.
         */
        public CallbackListener(Future<?> future, c8.a_2 callback) {
            super(future, callback);
        }
    }
}
