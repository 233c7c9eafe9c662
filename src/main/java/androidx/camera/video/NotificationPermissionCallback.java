/*
 * Completes a notification permission request: the status is stored into the caller's map, then
 * that same map completes the task source.
 */
package androidx.camera.video;

import java.util.Map;

import notifications.PermissionRequester;

import taskapi.TaskSource;

/** Kind-dispatch callback; kind 1, the only one built, answers a notification-permission request. */
public final class NotificationPermissionCallback implements PermissionRequester.ResultCallback {
    public final Object target;
    public final int kind;
    public final Object payload;

    public NotificationPermissionCallback(Object first, int kind, Object second) {
        this.target = first;
        this.kind = kind;
        this.payload = second;
    }

    @Override
    public void onResult(int status) {
        // The map is changed in place, so whoever holds it also sees the key, e.g. status 1 adds
        // authorizationStatus=1 next to any keys already in it.
        Map<String, Object> result = (Map<String, Object>) target;
        result.put("authorizationStatus", status);
        ((TaskSource) payload).setResult(result);
    }
}
