package compat;

import android.app.Activity;

/** Activity calls across API levels. */
public final class ActivityHelper {
    /**
     * Hands the request to the activity, whose onRequestPermissionsResult later gets requestCode
     * back.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
