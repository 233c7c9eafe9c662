package channels;

import java.util.ArrayList;

/** A stream of events; its listener takes them in batches. */
public final class EventStream {
    public interface Listener {
        void onEvents(ArrayList<?> events);
    }
}
