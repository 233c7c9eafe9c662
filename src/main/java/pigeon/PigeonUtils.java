package pigeon;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
}
