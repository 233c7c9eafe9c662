package rpc;

import app.AppInstance;

/** The sender id messaging uses for an app. */
public final class SenderIds {
    public static String getDefaultSenderId(AppInstance app) {
        return app.senderId;
    }
}
