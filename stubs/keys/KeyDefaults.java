// Replaces outside code: the default key object.
package keys;

public final class KeyDefaults {
    public static final KeyDefaults DEFAULT = new KeyDefaults();
}
