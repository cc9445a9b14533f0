// Replaces outside code: makes android typefaces; variant 0 is for platforms before API 28.
package platform;

import android.graphics.Typeface;

import fonts.StyleMapper;
import fonts.TypefaceProvider;
import fonts.Weight;

public final class TypefaceFactory implements TypefaceProvider {
    public final int variant;

    public TypefaceFactory(int variant) {
        this.variant = variant;
    }

    // The family (the default one for a null name) at the nearest of the four classic styles.
    public static Typeface createCompat(String familyName, Weight weight, int style) {
        return Typeface.create(familyName, StyleMapper.toTypefaceStyle(weight, style));
    }

    // The family (the default one for a null name) at the exact weight.
    public static Typeface createModern(String familyName, Weight weight, int style) {
        Typeface family = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, Typeface.NORMAL);
        return Typeface.create(family, weight.weight, style == 1);
    }
}
