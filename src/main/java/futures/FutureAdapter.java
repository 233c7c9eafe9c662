package futures;

/** The completer types of the camera's callback-to-future bridge. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static SettableResult<Object> getFuture(Resolver resolver) {
        Completer completer = new Completer();
        resolver.attachCompleter(completer);
        return completer.owner;
    }

    public interface Resolver {
        Object attachCompleter(Completer completer);
    }

    public static class Completer extends CallbackToFutureAdapter.Completer {
    }

    public static class ResultCompleter extends Completer {
    }
}
