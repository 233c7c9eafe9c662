// Stand-in for a Sentry Android integration (R8-renamed): the fields its callbacks set.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    public static int y;
    public long u;
    public final AtomicBoolean v = new AtomicBoolean();
}
