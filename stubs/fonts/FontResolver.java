// Replaces outside code: the font family resolver and its parts.
package fonts;

import defaults.DefaultTypefaceFactory;

import kotlinx.coroutines.flow.g_2;

public final class FontResolver {
    public final TypefaceCache requestCache;
    public final FontLoader platformFontLoader;
    public final DefaultTypefaceFactory createDefaultTypeface;
    public final g_2 fontAdapter;

    public FontResolver(TypefaceCache requestCache, FontLoader platformFontLoader,
            DefaultTypefaceFactory createDefaultTypeface, g_2 fontAdapter) {
        this.requestCache = requestCache;
        this.platformFontLoader = platformFontLoader;
        this.createDefaultTypeface = createDefaultTypeface;
        this.fontAdapter = fontAdapter;
    }
}
