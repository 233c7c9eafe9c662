package channel;

import channels.CallChannel;

/** A method call as a database plugin receives it. */
public class MethodInvocation extends CallChannel.Call {
    public MethodInvocation(String method, Object arguments) {
        super(method, arguments);
    }
}
