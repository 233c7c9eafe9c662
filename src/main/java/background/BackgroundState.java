package background;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the app is in the background. */
public final class BackgroundState {
    public static final BackgroundState INSTANCE = new BackgroundState();
    public final AtomicBoolean inBackground = new AtomicBoolean();
}
