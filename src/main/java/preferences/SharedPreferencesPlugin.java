package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONArray;

/** Shared preferences plugin: the app's preferences file and how lists are stored in it. */
public final class SharedPreferencesPlugin {
    public final SharedPreferences preferences;
    public final ListEncoder listEncoder = new ListEncoder();

    public SharedPreferencesPlugin(Context context) {
        preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    /** Stores a string list as its JSON array text. */
    public static final class ListEncoder {
        public String encode(List<String> list) {
            return new JSONArray(list).toString();
        }
    }
}
