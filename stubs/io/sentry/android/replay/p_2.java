// Stand-in for Sentry's root views spy (R8-renamed): n stops it from installing; o gets each root view added.
package io.sentry.android.replay;

import android.view.View;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class p_2 {
    public final AtomicBoolean n = new AtomicBoolean();
    public final List<View> o = new CopyOnWriteArrayList<>();
}
