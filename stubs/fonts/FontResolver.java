// Replaces outside code: the font family resolver and its parts.
package fonts;

import defaults.DefaultTypefaceFactory;

/**
 * Only holds its parts; the library's resolver also resolves font requests.
 */
public final class FontResolver {
    public final TypefaceCache requestCache;
    public final FontLoader platformFontLoader;
    public final DefaultTypefaceFactory createDefaultTypeface;
    public final PlatformTypefaceAdapter fontAdapter;

    public FontResolver(TypefaceCache requestCache, FontLoader platformFontLoader,
            DefaultTypefaceFactory createDefaultTypeface, PlatformTypefaceAdapter fontAdapter) {
        this.requestCache = requestCache;
        this.platformFontLoader = platformFontLoader;
        this.createDefaultTypeface = createDefaultTypeface;
        this.fontAdapter = fontAdapter;
    }
}
