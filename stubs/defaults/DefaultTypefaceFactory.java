// Replaces outside code: the factory of the default typeface.
package defaults;

public final class DefaultTypefaceFactory {
}
