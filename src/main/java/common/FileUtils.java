/*
 * Reads a whole file into a byte array through java.nio.
 */
package common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** File helpers. */
public final class FileUtils {
    public static byte[] readBytes(File file) throws IOException {
        // The whole file is loaded into memory, and any IOException passes to the caller.
        return Files.readAllBytes(file.toPath());
    }
}
