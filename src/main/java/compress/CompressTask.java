package compress;

import app.tasks.OperationRunnable;
import channels.CallChannel;
import handlers.MainHandler;

/** One compress call from Dart; its reply is delivered on the main thread. */
public final class CompressTask {
    public static int taskCount;
    public final CallChannel.Call call;
    public final CallChannel.Result result;

    public CompressTask(CallChannel.Call call, CallChannel.Result result) {
        this.call = call;
        this.result = result;
        taskCount++;
    }

    public void reply(Object value) {
        MainHandler.handler.post(new OperationRunnable(result, 6, value));
    }
}
