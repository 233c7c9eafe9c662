/*
 * Adapts a channel method call and its reply to DatabaseOperation, so database code can read
 * arguments and answer without seeing the channel.
 */
package operations;

import channel.MethodBridge;
import channel.MethodInvocation;
import java.util.Map;
import ops.DatabaseOperation;

/** A database operation read from a method call (arguments are a map); the answer goes to its reply. */
public final class CallOperation implements DatabaseOperation {
    public final MethodInvocation call;
    public final MethodBridge.Reply reply;

    public CallOperation(MethodInvocation call, MethodBridge.Reply reply) {
        this.call = call;
        this.reply = reply;
    }

    @Override
    public String getMethod() {
        return call.method;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getArgument(String key) {
        // Null arguments give null for every key. The cast is unchecked, so a wrong type only
        // fails where the caller assigns the value, as when getArgument("sql") is stored into a
        // String.
        return call.arguments == null ? null : (T) ((Map<?, ?>) call.arguments).get(key);
    }

    @Override
    public void success(Object result) {
        reply.success(result);
    }

    @Override
    public void error(String code, String message, Object details) {
        reply.error(code, message, details);
    }
}
