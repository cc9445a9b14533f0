/*
 * Wraps one of six composable content calls in a two-argument function object. The constructor
 * stores a mode, two operands and a flags value. invoke unboxes the incoming bitmask and hands the
 * composer and bitmask to renderContent, which picks the call by mode. Operands are cast according
 * to the mode, so a mismatched pair fails with a ClassCastException only when the lambda is
 * invoked.
 */
package ui.wrappers;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals;

import base.UnitValue;

import core.Utilities;

import functions.Fn1;
import functions.Fn2;

import holders.SaveableHolder;

import java.util.Arrays;

import lambdas.LambdaBase;

import material.TextStyles;
import material.TypeScale;

import modifiers.ModifierChain;

import runtime.ComposeContext;
import runtime.ComposerState;
import runtime.ProvidedEntry;

import support.RuntimeChecks;

import values.TextAppearance;

public final class ComposeLambda extends LambdaBase implements Fn2 {
    public final Object first;
    public final Object second;
    /**
     * Modes 0 to 4 each select their own branch, and any other value takes the default branch,
     * which provides the Android composition locals.
     */
    public final int mode;
    /**
     * Passed on to the callee, in most branches with the lowest bit set: flags 4 reaches the
     * callee as 5, and flags 1 stays 1.
     */
    public final int flags;

    public final void renderContent(ComposeContext composer, int bitmask) {
        switch (mode) {
            case 0:
                Utilities.drawCanvas((ModifierChain) first, (Fn1) second, composer, flags | 1);
                return;
            case 1:
                // Skip when nothing changed and the composer allows skipping
                if ((bitmask & 0xb) == 2) {
                    ComposerState state = (ComposerState) composer;
                    if (state.getSkipping()) {
                        state.skipToGroupEnd();
                        return;
                    }
                }
                // Mode 1 forwards flags shifted right by six and masked with 0x70. For example,
                // flags 0x1C00 gives 0x70, while flags 0x40 gives 0.
                TextStyles.provideStyle(((TypeScale) first).defaultStyle, (Fn2) second, composer, flags >> 6 & 0x70);
                return;
            case 2:
                TextStyles.provideStyle((TextAppearance) first, (Fn2) second, composer, flags | 1);
                return;
            case 3: {
                ProvidedEntry[] entries = (ProvidedEntry[]) first;
                // The callee receives a fresh copy of the stored array, so the captured array
                // itself is not handed on.
                Utilities.provideValues(Arrays.copyOf(entries, entries.length), (Fn2) second, composer, flags | 1);
                return;
            }
            case 4: {
                RuntimeChecks.checkParameter(composer, "nc");
                ((SaveableHolder) first).render(second, composer, flags | 1);
                return;
            }
            default:
                // Every mode outside 0 to 4 lands here and treats first as an AndroidComposeView.
                AndroidCompositionLocals.provideAndroidCompositionLocals((AndroidComposeView) first, (Fn2) second, composer, flags | 1);
                return;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0:
                renderContent((ComposeContext) p0, ((Number) p1).intValue());
                return unit;
            case 1:
                renderContent((ComposeContext) p0, ((Number) p1).intValue());
                return unit;
            case 2:
                renderContent((ComposeContext) p0, ((Number) p1).intValue());
                return unit;
            case 3:
                renderContent((ComposeContext) p0, ((Number) p1).intValue());
                return unit;
            case 4:
                renderContent((ComposeContext) p0, ((Number) p1).intValue());
                return unit;
            default:
                renderContent((ComposeContext) p0, ((Number) p1).intValue());
                return unit;
        }
    }

    public ComposeLambda(int flags, int mode, Object first, Object second) {
        // The 2 passed up equals the number of arguments invoke accepts.
        super(2);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }
}
