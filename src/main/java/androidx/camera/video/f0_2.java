package androidx.camera.video;

import java.util.Map;

import notifications.PermissionRequester;

import taskapi.TaskSource;

/** Kind-dispatch callback; kind 1, the only one built, answers a notification-permission request. */
public final class f0_2 implements PermissionRequester.ResultCallback {
    public final Object o;
    public final int n;
    public final Object p;

    public f0_2(Object first, int kind, Object second) {
        o = first;
        n = kind;
        p = second;
    }

    @Override
    public void onResult(int status) {
        Map<String, Object> result = (Map<String, Object>) o;
        result.put("authorizationStatus", status);
        ((TaskSource) p).setResult(result);
    }
}
