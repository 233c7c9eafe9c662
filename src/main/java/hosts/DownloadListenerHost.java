package hosts;

import channels.CallChannel;
import java.util.ArrayDeque;

/** Holds download updates until the background channel is ready, then sends them in order. */
public final class DownloadListenerHost {
    public final ArrayDeque<Object> queue = new ArrayDeque<>();
    public CallChannel channel;

    public void flush() {
        synchronized (queue) {
            while (!queue.isEmpty()) channel.invokeMethod("", queue.remove());
        }
    }
}
