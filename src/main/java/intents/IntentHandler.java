package intents;

import android.content.Intent;

/** Takes an intent delivered to a plugin; the intent may be null. */
public interface IntentHandler {
    void handle(Intent intent);
}
