// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: app a, instance-id provider b (none here),
// context c, RPC d, auto-init f, executor g, shared token store m.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.AppInstance;

import instanceid.TokenProvider;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import remote.PushMessage;

import rpc.MessagingRpc;

public final class FirebaseMessaging {
    public static com.google.firebase.messaging.a_2 m;
    public static FirebaseMessaging n;
    public final AppInstance a;
    public final TokenProvider b;
    public final Context c;
    public final MessagingRpc d;
    public final a_2 f = new a_2(this);
    public final Executor g = Executors.newSingleThreadExecutor();

    public FirebaseMessaging(AppInstance a, TokenProvider b) {
        this.a = a;
        this.b = b;
        c = a.context;
        d = new MessagingRpc(a);
    }

    /** The instance of the default app. */
    public static synchronized FirebaseMessaging d() {
        if (n == null) {
            n = new FirebaseMessaging(AppInstance.getInstance("[DEFAULT]"), null);
        }
        return n;
    }

    public static FirebaseMessaging getInstance() {
        return d();
    }

    public static synchronized com.google.firebase.messaging.a_2 e(Context context) {
        if (m == null) {
            m = new com.google.firebase.messaging.a_2(context);
        }
        return m;
    }

    /** The token store prefix of this app. */
    public String f() {
        return a.name;
    }

    /** Sends an upstream message, as a broadcast to the messaging service. */
    public void send(PushMessage message) {
        Object to = message.fields.get("to");
        if (to == null || to.toString().isEmpty()) {
            throw new IllegalArgumentException("Missing 'to'");
        }
        c.sendBroadcast(new Intent("com.google.firebase.messaging.SEND").putExtra("message", new HashMap<>(message.fields)));
    }

    /** Auto-init setting: d is the stored choice, null when none was made. */
    public static final class a_2 {
        public final FirebaseMessaging this$0;
        public Boolean d;
        boolean read;

        a_2(FirebaseMessaging owner) {
            this$0 = owner;
        }

        /** Reads the stored choice once. */
        public synchronized void a() {
            if (!read) {
                read = true;
                SharedPreferences prefs = this$0.c.getSharedPreferences("com.google.firebase.messaging", 0);
                if (prefs.contains("auto_init")) {
                    d = prefs.getBoolean("auto_init", true);
                }
            }
        }
    }
}
