// Replaces outside code: a platform registry object; the two shared instances are locals' defaults.
package platform;

public final class Registry {
    public static final Registry firstDefault = new Registry();
    public static final Registry secondDefault = new Registry();
}
