/*
 * Static helpers for two Android view calls: building an Icon from an adaptive bitmap content Uri,
 * and detaching a view's insets animation callback.
 */
package camerax.pigeon;

import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.View;

public final class AndroidViewUtils {
    public static Icon createIcon(Uri loc) {
        return Icon.createWithAdaptiveBitmapContentUri(loc);
    }

    public static void clearInsetsCallback(View view) {
        // Removes any WindowInsetsAnimationCallback set on the view.
        view.setWindowInsetsAnimationCallback(null);
    }
}
