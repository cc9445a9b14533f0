// Replaces outside code: the scope in which a layout places its children.
package layout;

public final class PlaceScope {
    // The packed offset holds x in its high 32 bits and y in its low 32 bits.
    public static void place(PlaceScope scope, MeasuredItem item, long offset) {
        item.x = (int) (offset >> 32);
        item.y = (int) offset;
    }
}
