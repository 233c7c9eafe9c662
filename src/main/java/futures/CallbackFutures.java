package futures;

/** The completer types of the image processors' callback-to-future bridge. */
public final class CallbackFutures {
    private CallbackFutures() {
    }

    public interface CompleterAttacher {
        Object attachCompleter(FutureCompleter completer);
    }

    public static class FutureCompleter extends CallbackToFutureAdapter.Completer {
    }
}
