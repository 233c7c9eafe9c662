/*
 * Reads and removes stored messages. Every instance opens the same private preferences file, and
 * ContextHolder.context must be set before an instance is made.
 */
package messaging;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.ContextHolder;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** Messages kept for a later launch: JSON maps in SharedPreferences, by message id. */
public final class MessageStore {
    final SharedPreferences prefs = ContextHolder.context.getSharedPreferences("io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE);

    public static MessageStore getInstance() {
        return new MessageStore();
    }

    public HashMap<String, Object> getMessage(String messageId) {
        String json = prefs.getString(messageId, null);
        try {
            // Returns null both when the id is absent and when its JSON fails to parse.
            return json == null ? null : toMap(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public void removeMessage(String messageId) {
        // apply changes the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().remove(messageId).apply();
    }

    static HashMap<String, Object> toMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            // Nested objects become maps recursively, so {"a":{"b":1}} yields a map holding a map;
            // arrays and other values are kept as JSON gives them.
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
