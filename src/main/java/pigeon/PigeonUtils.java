package pigeon;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Reply lists of the generated channel handlers: {@code [result]} or a wrapped error. */
public final class PigeonUtils {
    private PigeonUtils() {
    }

    public static List<Object> wrapResult(Object result) {
        return Collections.singletonList(result);
    }

    /** [description, class name, cause and stack trace]. */
    public static ArrayList<Object> wrapError(Throwable error) {
        return new ArrayList<>(Arrays.asList(error.toString(), error.getClass().getSimpleName(),
                "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)));
    }

    /** Replies [the call's result], or the wrapped error when the call throws. */
    public static void reply(BasicMessageChannel.Reply reply, Callable<?> call) {
        ArrayList<Object> wrapped = new ArrayList<>();
        try {
            wrapped.add(0, call.call());
        } catch (Throwable exception) {
            wrapped = wrapError(exception);
        }
        reply.reply(wrapped);
    }
}
