// Replaces outside code: a colour, held as its ARGB value.
package graphics;

public final class ColorValue {
    public static final long unspecified = 16L;
    public static final long DEFAULT_VALUE = 0xFF000000L;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
