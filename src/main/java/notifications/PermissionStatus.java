package notifications;

import android.Manifest;
import android.content.Context;

/** 0 when notifications may be posted, else the denied status. */
public final class PermissionStatus {
    public static int check(Context context) {
        return context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
    }
}
