package dispatch;

import android.os.Handler;
import android.os.Looper;

/** A message loop driven by its handler. */
public final class MessageLoop {
    private MessageLoop() {
    }

    public static class LoopHandler extends Handler {
        public static int status;

        public LoopHandler(Looper looper) {
            super(looper);
        }
    }
}
