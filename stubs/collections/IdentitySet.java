// Replaces outside code: a set that compares its items by identity.
package collections;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class IdentitySet {
    public final Set<Object> items = Collections.newSetFromMap(new IdentityHashMap<>());

    public boolean add(Object item) {
        return items.add(item);
    }
}
