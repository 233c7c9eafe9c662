// Stand-in for the R8-renamed platform views controller of Flutter.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    public static final Class[] w = new Class[0];
    /** Arguments of each call of e. */
    public final List<Boolean> e = new ArrayList<>();

    public void e(boolean value) {
        e.add(value);
    }
}
