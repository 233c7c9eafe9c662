// Stand-in for Sentry's cache file helper (R8-renamed).
package io.sentry.cache;

import java.io.File;

public final class c_2 {
    /** Deletes dir/folder/name. */
    public static void a(File dir, String folder, String name) {
        new File(new File(dir, folder), name).delete();
    }
}
