package formats;

import android.graphics.Bitmap.CompressFormat;
import encoders.FormatHandler;
import java.util.Map;

/** Output formats by the id Dart sends: 0 JPEG, 1 PNG, 3 WEBP (2, HEIC, is not supported). */
public final class FormatRegistry {
    public static final Map<Integer, FormatHandler> handlers = Map.of(
            0, new FormatHandler(CompressFormat.JPEG),
            1, new FormatHandler(CompressFormat.PNG),
            3, new FormatHandler(CompressFormat.WEBP_LOSSY));
}
