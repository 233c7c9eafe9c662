// Stand-in for a Sentry Android setup step (R8-renamed); records the options it ran for.
package io.sentry.android.core;

import io.sentry.v_2;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class f0_2 {
    public static final List<v_2> calls = new CopyOnWriteArrayList<>();

    public static void a(v_2 options) {
        calls.add(options);
    }
}
