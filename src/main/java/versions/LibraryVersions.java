package versions;

import android.content.Context;

/** Library version entries; an Extractor reads one from the context. */
public final class LibraryVersions {
    public interface Extractor {
        String getInstallerName(Context context);
    }
}
