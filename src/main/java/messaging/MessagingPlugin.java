package messaging;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import remote.PushMessage;

/** The messaging plugin's state: the message the app was started with and the ids already handed out. */
public final class MessagingPlugin {
    public PushMessage initialMessage;
    public Map<String, Object> initialNotification;
    public Activity activity;
    public final HashMap<String, Boolean> consumedMessages = new HashMap<>();
}
