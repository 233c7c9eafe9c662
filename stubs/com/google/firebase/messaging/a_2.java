// Stand-in for Firebase Cloud Messaging's token store: tokens in SharedPreferences a, keyed by a(prefix, senderId).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        a = context.getSharedPreferences("com.google.firebase.messaging.tokens", 0);
    }

    public static String a(String prefix, String senderId) {
        return prefix + "|" + senderId;
    }
}
