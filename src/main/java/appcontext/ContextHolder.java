package appcontext;

import android.content.Context;

/** The application context the Firebase plugins were attached with. */
public final class ContextHolder {
    public static Context context;
}
