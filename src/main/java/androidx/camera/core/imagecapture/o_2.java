package androidx.camera.core.imagecapture;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.a_2;

import firebaseplugin.FirebasePluginHost;

import maintenance.CleanupTask;

import rpc.SenderIds;
import rpc.TokenRequest;

import tasks.ResultSource;

/**
 * Kind-dispatch Firebase work that completes the source it is built with: kind 9 gives the messaging
 * token (the stored one, else a new one asked for and stored), kind 12 has each plugin of a
 * FirebasePluginHost clean up.
 */
public final class o_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public o_2(Object first, int kind, Object second) {
        this.target = first;
        this.kind = kind;
        this.payload = second;
    }

    @Override
    public void run() {
        ResultSource<Object> source = (ResultSource<Object>) payload;
        try {
            if (kind == 9) {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                String senderId = SenderIds.getDefaultSenderId(messaging.a);
                a_2 store = FirebaseMessaging.e(messaging.c);
                String key = a_2.a(messaging.f(), senderId);
                String token = store.a.getString(key, null);
                if (token == null) {
                    token = new TokenRequest(messaging.d, senderId).execute();
                    store.a.edit().putString(key, token).commit();
                }
                source.setResult(token);
            } else {
                for (CleanupTask plugin : ((FirebasePluginHost) target).plugins) {
                    plugin.cleanUp();
                }
                source.setResult(null);
            }
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
