package futures;

/** Turns a callback-style operation into a future: the resolver gets the completer of the future. */
public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public interface Resolver {
        Object attachCompleter(Completer completer);
    }

    /** Completes the future it belongs to. */
    public static class Completer {
        public final SettableResult<Object> owner = new SettableResult<>();

        public boolean set(Object result) {
            return owner.set(result);
        }

        public boolean setException(Throwable error) {
            return owner.setException(error);
        }

        public boolean setCancelled() {
            return owner.cancel(false);
        }
    }
}
