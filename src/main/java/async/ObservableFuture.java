package async;

import futures.SettableResult;

/** A future whose cancellation is watched by another task. */
public class ObservableFuture<V> extends SettableResult<V> {
}
