package camerax.pigeon;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/** Maps identifiers shared with Dart to instances and back; an instance holds one identifier. */
public final class InstanceManager {
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    /** Identifiers made on this side start here; Dart picks its own below it. */
    private long nextIdentifier = 65536;
    /** How often finalized references are cleaned up, in milliseconds. */
    public long clearFinalizedInterval;

    public synchronized Object getInstance(Long identifier) {
        return instances.get(identifier);
    }

    public synchronized boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    /** The instance's identifier; an instance not held yet is added under a new one. */
    public synchronized Long getIdentifier(Object instance) {
        Long identifier = identifiers.get(instance);
        if (identifier == null) {
            while (instances.containsKey(nextIdentifier)) {
                nextIdentifier++;
            }
            identifier = nextIdentifier;
            addInstance(identifier, instance);
        }
        return identifier;
    }

    /** Adds an instance made on this side; one already held keeps its identifier. */
    public Long addInstance(Object instance) {
        return getIdentifier(instance);
    }

    /** Adds an instance under the identifier Dart chose. */
    public synchronized void addInstance(Long identifier, Object instance) {
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }
}
