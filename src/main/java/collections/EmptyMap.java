/*
 * One shared map with no entries: AbstractMap derives size, lookups and iteration from the empty
 * entrySet, and its put throws.
 */
package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The read-only empty map (emptyMap()). */
public final class EmptyMap extends AbstractMap<Object, Object> {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
