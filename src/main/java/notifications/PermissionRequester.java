package notifications;

import android.content.pm.PackageManager;

/** Runs one notification-permission request (code 240) at a time and hands its outcome to resultCallback. */
public final class PermissionRequester {
    public boolean requestRunning;
    public ResultCallback resultCallback;

    /** The activity's answer: status 1 when granted, 0 when denied. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 240 || !requestRunning) {
            return false;
        }
        requestRunning = false;
        resultCallback.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? 1 : 0);
        return true;
    }

    public interface ResultCallback {
        void onResult(int status);
    }
}
