package messaging;

import java.util.HashMap;

/** The messaging plugin's handler; Constants are the values it reports to Dart at start. */
public final class PluginHandler {
    public static final class Constants extends HashMap<String, Object> {
    }
}
