// Replaces outside code: builds colour schemes; a set bit i of defaults takes colour i's default.
package material;

public final class ColorSchemes {
    // The light baseline, in the order of create's arguments; the last two have no argument.
    static final long[] DEFAULTS = {0xFFFFFBFEL, 0xFF6750A4L, 0xFFFFFFFFL, 0xFF625B71L, 0xFFFDFDFDL, 0xFF7D5260L,
            0xFFFAFAFAL, 0xFF1C1B1FL, 0xFFB3261EL, 0xFFF7F7F7L, 0xFFFEF7FFL, 0xFF1D1B20L, 0xFFE7E0ECL, 0xFF49454FL,
            0xFFEADDFFL, 0xFF21005DL, 0xFFE8DEF8L, 0xFF1D192BL, 0xFFFFD8E4L, 0xFF31111DL, 0xFFF9DEDCL, 0xFF410E0BL,
            0xFF313033L, 0xFFF4EFF4L};

    public static ColorPalette create(long background, long primary, long onPrimary, long secondary,
            long onSecondary, long tertiary, long onTertiary, long onBackground, long error, long onError,
            long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long primaryContainer,
            long onPrimaryContainer, long secondaryContainer, long onSecondaryContainer,
            long tertiaryContainer, long onTertiaryContainer, long errorContainer, long onErrorContainer,
            int defaults) {
        long[] given = {background, primary, onPrimary, secondary, onSecondary, tertiary, onTertiary,
                onBackground, error, onError, surface, onSurface, surfaceVariant, onSurfaceVariant,
                primaryContainer, onPrimaryContainer, secondaryContainer, onSecondaryContainer,
                tertiaryContainer, onTertiaryContainer, errorContainer, onErrorContainer};
        // inverseSurface and inverseOnSurface always keep their defaults, since create has no
        // argument for them, whereas the real light scheme builder takes both as parameters.
        long[] colors = DEFAULTS.clone();
        for (int i = 0; i < given.length; i++) {
            if ((defaults >> i & 1) == 0) {
                colors[i] = given[i];
            }
        }
        return new ColorPalette(colors);
    }
}
