package files;

import java.io.File;

/** Removes files and directory trees that are no longer needed. */
public final class FileCleaner {
    private FileCleaner() {
    }

    public static void remove(File file) {
        Deletion.deleteTree(file);
    }
}
