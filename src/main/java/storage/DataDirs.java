package storage;

import android.content.Context;

import java.io.File;

/** The app's private data directory, the parent of its files and cache dirs. */
public final class DataDirs {
    private DataDirs() {
    }

    public static File dataDir(Context context) {
        return new File(context.getApplicationInfo().dataDir);
    }
}
