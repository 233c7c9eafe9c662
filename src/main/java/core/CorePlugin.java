package core;

import java.util.HashMap;

/** Firebase core's plugin; instances holds its per-app objects. */
public final class CorePlugin {
    public static final HashMap<String, Object> instances = new HashMap<>();
}
