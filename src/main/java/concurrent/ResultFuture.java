package concurrent;

import futures.SettableResult;

/** A future completed through the completer handed to the work that computes it. */
public class ResultFuture<V> extends SettableResult<V> {
    public abstract static class Completer {
    }

    public static final class FutureCompleter extends Completer {
        public final ResultFuture<Object> owner = new ResultFuture<>();
    }
}
