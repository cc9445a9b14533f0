/*
 * Builds the app's composable content in three nested stages chosen by variant. The default
 * variant renders AppTheme around a variant 1 instance. Variant 1 reads the theme palette, picks a
 * content color and draws a full-size surface around a variant 0 instance. Variant 0 shows the web
 * screen for the activity. Each stage skips its group when the change flags and the composer allow
 * it. invoke adapts the generic two-argument call by unboxing the flags.
 */
package app.webview;

import composable.ComposableBlock;

import core.NoResult;

import graphics.ColorValue;
import graphics.OutlineShape;

import lambdas.ArityLambda;

import layout.LayoutModifier;
import layout.SizeModifiers;

import material.ColorPalette;
import material.ContentColorLocal;
import material.ElevationLocals;
import material.SurfaceBody;
import material.ThemeLocals;

import modifiers.ModifierChain;

import ro.n_ymulticolor.MainActivity;

import runtime.ComposeScope;
import runtime.ComposerState;
import runtime.CompositionValue;
import runtime.LocalBinding;
import runtime.ProvidableLocal;

import shared.IndexedCallback;

import theme.AppTheme;

import ui.wrappers.TwoArgFunction;

import units.DpValue;

import util.Utils;

public final class ComposeContentSlot extends ArityLambda implements TwoArgFunction {
    /**
     * 0 and 1 pick their own cases; any other value picks the theme stage.
     */
    public final int variant;
    public final MainActivity activity;

    public ComposeContentSlot(MainActivity activity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
    }

    public final void content(ComposeScope composer, int $changed) {
        switch (this.variant) {
            case 0:
                // Masking with 0xB keeps bits 0, 1 and 3. Only a result of exactly 2, together
                // with isSkipping, lets the group be skipped; a value of 0x206, for example, masks
                // to 2.
                if ((($changed & 0xB) == 2) && ((ComposerState)composer).isSkipping()) {
                    ((ComposerState) composer).skipToGroupEnd();
                } else {
                    // Gives the web screen a callback bound to the activity and the activity
                    // itself.
                    Utils.webScreen("https://shop.example/",
                            new IndexedCallback(16, this.activity),
                            this.activity,
                            composer, 0x206);
                }
                return;
            case 1: {
                if (($changed & 0xB) == 2) {
                    ComposerState c = (ComposerState) composer;
                    if (c.isSkipping()) {
                        c.skipToGroupEnd();
                        return;
                    }
                }
                LayoutModifier fillModifier = SizeModifiers.fillMax;
                ModifierChain.empty.combine(fillModifier);
                CompositionValue colorsLocal = ThemeLocals.colors;
                // The surface takes the palette's background color, read from the colors local.
                long surfaceColor = ((ColorPalette) ((ComposerState) composer).consume(colorsLocal)).background();
                // Wraps a variant 0 instance as the surface body, so the web screen draws inside
                // the surface.
                ComposableBlock body = Utils.composableLambda(composer, 116159023, new ComposeContentSlot(this.activity, 0));
                ComposerState state = (ComposerState) composer;
                // This startGroup pairs with the endGroup at the end of this case; the two must
                // stay balanced on every path.
                state.startGroup(-513881741);
                OutlineShape shape = Utils.defaultShape;
                ColorPalette palette = (ColorPalette) state.consume(colorsLocal);
                long contentColor;
                // Checks palette colors in a fixed order and takes the first match's on-color.
                // Because surfaceColor came from background(), the background branch wins unless
                // an earlier entry has the same value; if primary equals background, for example,
                // onPrimary is chosen.
                if (ColorValue.same(surfaceColor, palette.primary())) {
                    contentColor = palette.onPrimary();
                } else if (ColorValue.same(surfaceColor, palette.secondary())) {
                    contentColor = palette.onSecondary();
                } else if (ColorValue.same(surfaceColor, palette.tertiary())) {
                    contentColor = palette.onTertiary();
                } else if (ColorValue.same(surfaceColor, palette.background())) {
                    contentColor = palette.onBackground();
                } else if (ColorValue.same(surfaceColor, palette.error())) {
                    contentColor = palette.onError();
                } else if (ColorValue.same(surfaceColor, palette.surface())) {
                    contentColor = palette.onSurface();
                } else if (ColorValue.same(surfaceColor, palette.surfaceVariant())) {
                    contentColor = palette.onSurfaceVariant();
                } else if (ColorValue.same(surfaceColor, palette.primaryContainer())) {
                    contentColor = palette.onPrimaryContainer();
                } else if (ColorValue.same(surfaceColor, palette.secondaryContainer())) {
                    contentColor = palette.onSecondaryContainer();
                } else if (ColorValue.same(surfaceColor, palette.tertiaryContainer())) {
                    contentColor = palette.onTertiaryContainer();
                } else if (ColorValue.same(surfaceColor, palette.errorContainer())) {
                    contentColor = palette.onErrorContainer();
                } else if (ColorValue.same(surfaceColor, palette.inverseSurface())) {
                    contentColor = palette.inverseOnSurface();
                } else {
                    contentColor = ColorValue.unspecified;
                }
                // Falls back to the current content color when the surface color has no matching content color
                long color = contentColor == ColorValue.unspecified ? ((ColorValue) state.consume(ContentColorLocal.local)).value : contentColor;
                float elevation = 0;
                ProvidableLocal elevationLocal = ElevationLocals.tonalElevation;
                // Absolute elevation adds this surface's own elevation, 0 here, to the inherited
                // one, so an inherited 3 dp stays 3 dp for the content.
                float absoluteElevation = ((DpValue) state.consume(elevationLocal)).value + elevation;
                // Provides the chosen content color and the absolute elevation to everything
                // inside SurfaceBody, which receives the modifier, shape, surface color, both
                // elevations and the body.
                Utils.provideLocals(new LocalBinding[]{ContentColorLocal.local.provides(new ColorValue(color)), elevationLocal.provides(new DpValue(absoluteElevation))},
                        Utils.composableLambda(state, -70914509, new SurfaceBody(fillModifier, shape, surfaceColor, absoluteElevation, elevation, body)), state, 56);
                state.endGroup(false);
                return;
            }
            default:
                if (($changed & 0xB) == 2) {
                    ComposerState c = (ComposerState) composer;
                    if (c.isSkipping()) {
                        c.skipToGroupEnd();
                        return;
                    }
                }
                // Passes AppTheme.render a variant 1 instance as its content, which in turn nests
                // variant 0, giving the chain default, then 1, then 0.
                AppTheme.render(false, false, Utils.composableLambda(composer, -1079104236, new ComposeContentSlot(this.activity, 1)), composer, 384, 3);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the change flags from a Number; NoResult is returned because the content yields
        // no value.
        content((ComposeScope) composer, ((Number) changed).intValue());
        return NoResult.instance;
    }
}
