// Replaces outside code: a progress value within its range.
package semantics;

import ranges.ValueRange;

public final class RangeInfo {
    public final float current;
    public final ValueRange range;
    public final int steps;

    public RangeInfo(float current, ValueRange range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;
    }
}
