// Replaces outside code: the null and initialization checks compiled code calls.
package checks;

public class Checks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void throwUninitialized(String name) {
        throw new IllegalStateException("Property " + name + " has not been initialized");
    }
}
