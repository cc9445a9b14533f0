// Replaces outside code: a node that places its child at its inset.
package graphics;

public final class InsetNode {
    public long placeOffset;
}
