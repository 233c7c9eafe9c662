package notifications;

import android.app.Activity;

/** The messaging plugin's notification-permission side: its requester and the current activity. */
public final class PermissionPlugin {
    public final PermissionRequester permissions = new PermissionRequester();
    public Activity activity;
}
