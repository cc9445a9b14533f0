// Replaces outside code: the outline of a surface; views here are drawn as plain rectangles.
package graphics;

public final class OutlineShape {
}
