/*
 * Maps instances to long identifiers by identity rather than equals, handing them out in
 * increasing order from 65536. Every method synchronizes on the registry.
 */
package channels;

import java.util.IdentityHashMap;

/**
 * The instances shared with the host, each under its identifier.
 */
public final class InstanceRegistry {
    private final IdentityHashMap<Object, Long> identifiers = new IdentityHashMap<>();
    private long nextIdentifier = 65536;

    public synchronized long addHostCreatedInstance(Object instance) {
        // Adding the same instance again gives it a new identifier and drops the old one.
        identifiers.put(instance, nextIdentifier);
        return nextIdentifier++;
    }

    public synchronized boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    public synchronized long getIdentifier(Object instance) {
        // Unboxing throws NullPointerException for an instance never added, so check
        // containsInstance first.
        return identifiers.get(instance);
    }
}
