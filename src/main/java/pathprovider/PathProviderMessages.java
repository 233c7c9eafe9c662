package pathprovider;

import io.flutter.plugin.common.StandardMessageCodec;

import java.util.List;

/** The path provider's channel types: the host api its handlers call and the channels' codec. */
public final class PathProviderMessages {
    private PathProviderMessages() {
    }

    public interface Api {
        String getTemporaryPath();

        String getApplicationDocumentsPath();

        String getApplicationCachePath();

        String getExternalStoragePath();

        List<String> getExternalCachePaths();

        /** type: an Environment.DIRECTORY_* name, or null for the root of app storage. */
        List<String> getExternalStoragePaths(String type);
    }

    public static final class Codec extends StandardMessageCodec {
        public static final Codec INSTANCE = new Codec();
    }
}
