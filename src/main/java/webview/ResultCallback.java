package webview;

import java.util.function.Consumer;

/** Result callback of a message sent to Dart; kind 0 needs nothing from the result. */
public final class ResultCallback implements Consumer<Object> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
    }
}
