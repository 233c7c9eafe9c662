package rpc;

import android.os.Bundle;

import taskapi.TaskUtil;

/** Asks the messaging service for a token for senderId, blocking until it answers. */
public final class TokenRequest {
    final MessagingRpc rpc;
    final String senderId;

    public TokenRequest(MessagingRpc rpc, String senderId) {
        this.rpc = rpc;
        this.senderId = senderId;
    }

    public String execute() throws Exception {
        return (String) TaskUtil.await(rpc.extractResponse(rpc.startRpc(senderId, "*", new Bundle())));
    }
}
