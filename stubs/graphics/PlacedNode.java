// Replaces outside code: a node that places its child at an offset.
package graphics;

public final class PlacedNode {
    public long placeOffset;
}
