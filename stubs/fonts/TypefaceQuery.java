// Replaces outside code: a typeface request (style 0 normal, 1 italic).
package fonts;

public final class TypefaceQuery {
    public final FamilySpec fontFamily;
    public final Weight fontWeight;
    public final int fontStyle;

    public TypefaceQuery(FamilySpec fontFamily, Weight fontWeight, int fontStyle) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
    }
}
