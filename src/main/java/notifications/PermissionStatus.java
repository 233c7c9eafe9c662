package notifications;

import android.content.Context;

/** 0 when notifications may be posted, else the denied status. */
public final class PermissionStatus {
    public static int check(Context context) {
        return context.checkSelfPermission("android.permission.POST_NOTIFICATIONS");
    }
}
