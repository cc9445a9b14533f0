// Replaces outside code: the check that a captured value is present.
package support;

public final class Guards {
    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
