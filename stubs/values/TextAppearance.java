// Replaces outside code: a text style (size in sp, 0 when unset; colour).
package values;

import graphics.ColorValue;

public final class TextAppearance {
    public static final TextAppearance DEFAULT = new TextAppearance(0f, ColorValue.unspecified);
    public final float fontSize;
    public final long color;

    public TextAppearance(float fontSize, long color) {
        this.fontSize = fontSize;
        this.color = color;
    }

    // This style with the other's set values over it.
    public TextAppearance merge(TextAppearance other) {
        return new TextAppearance(other.fontSize != 0f ? other.fontSize : fontSize,
                ColorValue.same(other.color, ColorValue.unspecified) ? color : other.color);
    }
}
