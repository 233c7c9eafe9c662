package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs listeners when it completes. */
public interface AsyncResult<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
