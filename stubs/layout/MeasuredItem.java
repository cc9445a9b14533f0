// Replaces outside code: a measured child and where it was placed.
package layout;

public final class MeasuredItem {
    public int x;
    public int y;
}
