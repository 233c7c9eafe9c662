// Stand-in for FlutterFire messaging's receiver: a holds the messages it received, by message id.
package io.flutter.plugins.firebase.messaging;

import java.util.HashMap;

import remote.PushMessage;

public class FlutterFirebaseMessagingReceiver {
    public static final HashMap<String, PushMessage> a = new HashMap<>();
}
