package rpc;

import android.os.Bundle;

import app.AppInstance;

import java.io.IOException;
import java.util.function.Function;

import taskapi.TaskUtil;

import tasks.AsyncResult;
import tasks.AsyncResults;
import tasks.PendingResult;

/**
 * Messaging's calls to the Play services side, which {@link #service} plays (request in, reply out);
 * with none set a call fails as on a device without it. A reply carries "token" or "error".
 */
public final class MessagingRpc {
    public final AppInstance app;
    public Function<Bundle, Bundle> service;

    public MessagingRpc(AppInstance app) {
        this.app = app;
    }

    public PendingResult<?> startRpc(String senderId, String scope, Bundle extras) {
        Bundle request = new Bundle(extras);
        request.putString("sender", senderId);
        request.putString("scope", scope);
        Function<Bundle, Bundle> side = service;
        try {
            if (side == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            return AsyncResults.completed(side.apply(request));
        } catch (Exception e) {
            return TaskUtil.forException(e);
        }
    }

    /** The reply's token; its error as an IOException. */
    public AsyncResult extractResponse(PendingResult<?> reply) {
        try {
            Bundle bundle = (Bundle) TaskUtil.await(reply);
            if (bundle == null || bundle.containsKey("error")) {
                throw new IOException(bundle == null ? "SERVICE_NOT_AVAILABLE" : bundle.getString("error"));
            }
            return AsyncResults.completed(bundle.getString("token"));
        } catch (Exception e) {
            return TaskUtil.forException(e);
        }
    }
}
