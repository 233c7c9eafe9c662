package files;

import java.io.File;

/** Deletes files and whole directory trees. */
public final class Deletion {
    private Deletion() {
    }

    /** Deletes the file, or the directory with everything under it; true when it is gone. */
    public static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
