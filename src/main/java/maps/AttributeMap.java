/*
 * A String-to-String HashMap that adds only a sized constructor.
 */
package maps;

import java.util.HashMap;

/**
 * Attributes of an analytics event.
 */
public final class AttributeMap extends HashMap<String, String> {
    public AttributeMap(int initialCapacity) {
        super(initialCapacity);
    }
}
