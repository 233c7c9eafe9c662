// Stand-in for CameraX's MetadataImageReader: its R8-renamed static records its calls.
package androidx.camera.core;

import androidx.camera.core.impl.Calls;
import androidx.camera.core.impl.ImageReaderProxy;

public class MetadataImageReader {
    public static void b(MetadataImageReader reader, ImageReaderProxy.OnImageAvailableListener listener) {
        Calls.add(reader, "b");
    }
}
