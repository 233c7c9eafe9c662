/*
 * listOf gives a fixed-size list backed by the argument array.
 */
package lists;

import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class ListFunctions {
    private ListFunctions() {
    }

    public static List<Object> listOf(Object... items) {
        return Arrays.asList(items);
    }
}
