package messageutils;

import java.util.Map;

import messaging.MessageConverter;

import remote.PushMessage;

/** Builds the push message Dart asked to send. */
public final class MessageUtils {
    public static PushMessage toRemoteMessage(Map<String, Object> map) {
        return MessageConverter.fromMap(map);
    }
}
