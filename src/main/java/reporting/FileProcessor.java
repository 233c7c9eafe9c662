package reporting;

import io.sentry.hints.k_2;
import java.io.File;

/** Processes cached files one at a time, each with its hint. */
public abstract class FileProcessor {
    protected abstract void processFile(File file, k_2 hint);

    public static void processFile(FileProcessor processor, File file, k_2 hint) {
        processor.processFile(file, hint);
    }
}
