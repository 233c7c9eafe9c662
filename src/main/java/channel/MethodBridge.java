package channel;

import channels.CallChannel;

/** The method channel of a database plugin. */
public final class MethodBridge {
    private MethodBridge() {
    }

    public interface Reply extends CallChannel.Result {
    }
}
