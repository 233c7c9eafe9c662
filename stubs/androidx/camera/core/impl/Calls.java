// Stand-in support for the CameraX stand-ins: where their R8-renamed statics record that they ran, per target.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class Calls {
    private static final Map<Object, List<String>> BY_TARGET = new IdentityHashMap<>();

    /** Records the static's name on its target; gives null for the statics that return a value. */
    public static synchronized Object add(Object target, String name) {
        BY_TARGET.computeIfAbsent(target, t -> new ArrayList<>()).add(name);
        return null;
    }

    public static synchronized List<String> on(Object target) {
        return BY_TARGET.getOrDefault(target, List.of());
    }
}
