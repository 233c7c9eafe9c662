package messaging;

import java.util.HashMap;
import java.util.Map;

import remote.PushMessage;

/** Turns push messages into the maps Dart receives, and back. */
public final class MessageConverter {
    public static HashMap<String, Object> toMap(PushMessage message) {
        return new HashMap<>(message.fields);
    }

    public static PushMessage fromMap(Map<String, Object> map) {
        return new PushMessage(new HashMap<>(map));
    }
}
