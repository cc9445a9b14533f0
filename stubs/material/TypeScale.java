// Replaces outside code: the type scale; bit 0 of defaults takes the default body style.
package material;

import graphics.ColorValue;

import values.TextAppearance;

public final class TypeScale {
    /**
     * One style only, where the real type scale holds fifteen.
     */
    public final TextAppearance defaultStyle;

    public TypeScale(Object defaultStyle, int defaults) {
        this.defaultStyle = (defaults & 1) != 0 ? new TextAppearance(16f, ColorValue.unspecified) : (TextAppearance) defaultStyle;
    }
}
