// Replaces outside code: the size modifiers.
package layout;

public final class SizeModifiers {
    public static final LayoutModifier fillMax = new LayoutModifier(-1, -1);
}
