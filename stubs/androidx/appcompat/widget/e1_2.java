// Stand-in for an R8-renamed appcompat widget helper.
package androidx.appcompat.widget;

import java.util.ArrayList;
import java.util.List;

public final class e1_2 {
    /** Arguments of each call of e. */
    public static final List<Object> calls = new ArrayList<>();

    private e1_2() {
    }

    public static void e(Object target) {
        calls.add(target);
    }
}
