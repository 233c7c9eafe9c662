package messaging;

import java.util.HashMap;

/** The messaging plugin's host; instances holds its per-app objects. */
public final class FirebaseMessagingHost {
    public static final HashMap<String, Object> instances = new HashMap<>();
}
