/*
 * Four maps link shared objects and long identifiers: object to identifier with weak keys,
 * identifier to weak or to strong reference, and weak reference back to identifier.
 */
package webview;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

/** Instances shared with Dart, by identifier both ways. */
public final class PigeonInstanceManager {
    public final WeakHashMap<Object, Long> identifiers = new WeakHashMap<>();
    public final HashMap<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final HashMap<WeakReference<Object>, Long> referenceIdentifiers = new HashMap<>();
}
