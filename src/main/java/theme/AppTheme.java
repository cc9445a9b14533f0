/*
 * Chooses the colour palette and provides it to the content as ThemeLocals.colors. When bit 0 of
 * defaults is set, darkTheme is recomputed from the current Configuration's night-mode bits;
 * dynamicColor is never read. Dark mode builds a palette from fixed colour values through
 * ColorSchemes.create. Light mode takes the default scheme from DefaultProviders. The palette is
 * visible only inside content.
 */
package theme;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals;

import composable.ComposableBlock;

import material.ColorPalette;
import material.ColorSchemes;
import material.ThemeLocals;

import runtime.ComposeScope;
import runtime.ComposerState;
import runtime.ProvidedEntry;

import ui.wrappers.DefaultProviders;

/**
 * The app theme: its content reads the light or the dark palette.
 */
public final class AppTheme {
    public static void render(boolean darkTheme, boolean dynamicColor, ComposableBlock content, ComposeScope composer,
            int changed, int defaults) {
        ComposerState state = (ComposerState) composer;
        // Bit 0 of defaults: darkTheme was not given, so it follows the system's night mode.
        if ((defaults & 1) != 0) {
            Configuration configuration = (Configuration) state.consume(AndroidCompositionLocals.configuration);
            // Only the night bits of uiMode are compared, so other uiMode bits, such as the device
            // type, do not affect the result.
            darkTheme = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
        ColorPalette colors = darkTheme
                ? ColorSchemes.create(0xFF1C1B1FL, 0xFFD0BCFFL, 0xFF381E72L, 0xFFCCC2DCL, 0xFF332D41L, 0xFFEFB8C8L,
                        0xFF492532L, 0xFFE6E1E5L, 0xFFF2B8B5L, 0xFF601410L, 0xFF141218L, 0xFFE6E0E9L, 0xFF49454FL,
                        0xFFCAC4D0L, 0xFF4F378BL, 0xFFEADDFFL, 0xFF4A4458L, 0xFFE8DEF8L, 0xFF633B48L, 0xFFFFD8E4L,
                        0xFF8C1D18L, 0xFFF9DEDCL, 0)
                : (ColorPalette) DefaultProviders.COLOR_SCHEME.invoke();
        state.provide(new ProvidedEntry[]{ThemeLocals.colors.provides(colors)}, content, changed);
    }
}
