// Replaces outside code: a closed float range.
package ranges;

public final class ValueRange {
    public final float lower;
    public final float upper;

    public ValueRange(float lower, float upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public Float lowerBound() {
        return lower;
    }

    public Float upperBound() {
        return upper;
    }

    public static boolean lessThanOrEqual(Float first, Float second) {
        return first <= second;
    }

    @Override
    public String toString() {
        return lower + ".." + upper;
    }
}
