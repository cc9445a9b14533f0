// Replaces outside code: the observed state, which records the values read in its scope.
package runtime;

import java.util.HashSet;

public final class ObservedStateImpl implements ObservedState {
    public final HashSet<Object> reads = new HashSet<>();

    public void recordRead(Object value) {
        reads.add(value);
    }
}
