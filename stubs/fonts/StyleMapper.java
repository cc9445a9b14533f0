// Replaces outside code: maps a weight and style to android's four typeface styles.
package fonts;

import android.graphics.Typeface;

public final class StyleMapper {
    public static int toTypefaceStyle(Weight weight, int style) {
        boolean bold = weight.weight >= 600;
        boolean italic = style == 1;
        return bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
