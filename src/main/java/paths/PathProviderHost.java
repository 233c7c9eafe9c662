/*
 * Maps each query to a Context directory and returns its path string; the temporary and cache
 * queries both give the internal cache dir.
 */
package paths;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pathprovider.PathProviderMessages;

/** Answers the path provider's queries from the Context's own directories. */
public final class PathProviderHost implements PathProviderMessages.Api {
    public final Context context;

    public PathProviderHost(Context context) {
        this.context = context;
    }

    @Override
    public String getTemporaryPath() {
        return context.getCacheDir().getPath();
    }

    @Override
    public String getApplicationDocumentsPath() {
        // getDir creates the private directory if it does not exist.
        return context.getDir("flutter", Context.MODE_PRIVATE).getPath();
    }

    @Override
    public String getApplicationCachePath() {
        return context.getCacheDir().getPath();
    }

    @Override
    public String getExternalStoragePath() {
        File dir = context.getExternalFilesDir(null);
        // When external storage is unavailable, getExternalFilesDir gives null, and Dart then gets
        // null.
        return dir == null ? null : dir.getPath();
    }

    @Override
    public List<String> getExternalCachePaths() {
        return paths(context.getExternalCacheDirs());
    }

    @Override
    public List<String> getExternalStoragePaths(String type) {
        return paths(context.getExternalFilesDirs(type));
    }

    /** Paths of the dirs that are present (an unmounted volume gives null). */
    private static List<String> paths(File[] dirs) {
        List<String> paths = new ArrayList<>();
        // Null entries are skipped, so two volumes with the second unmounted yield a one-element
        // list, and none mounted yield an empty list.
        for (File dir : dirs) {
            if (dir != null) {
                paths.add(dir.getPath());
            }
        }
        return paths;
    }
}
