package futures;

/** The completer types of the camera's callback-to-future bridge. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public interface Resolver {
        Object attachCompleter(Completer completer);
    }

    public static class Completer extends CallbackToFutureAdapter.Completer {
    }

    public static class ResultCompleter extends Completer {
    }
}
