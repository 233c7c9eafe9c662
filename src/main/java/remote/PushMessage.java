package remote;

import java.util.Map;

/** A push message, as its fields (messageId, to, data, notification, ...). */
public final class PushMessage {
    public final Map<String, Object> fields;

    public PushMessage(Map<String, Object> fields) {
        this.fields = fields;
    }

    public Object getNotification() {
        return fields.get("notification");
    }
}
