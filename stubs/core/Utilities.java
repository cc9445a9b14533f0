// Replaces outside code: the canvas composable, value provision and suppressed causes.
package core;

import android.graphics.Canvas;
import android.view.View;

import draw.DrawReceiver;

import functions.Fn1;
import functions.Fn2;

import modifiers.ModifierChain;

import runtime.ComposeContext;
import runtime.ComposerState;
import runtime.ProvidedEntry;

public final class Utilities {
    // Emits a view that runs the draw block on its canvas whenever it draws.
    public static void drawCanvas(ModifierChain modifier, Fn1 onDraw, ComposeContext composer, int changed) {
        ComposerState state = (ComposerState) composer;
        state.emit(new View(state.context) {
            @Override
            protected void onDraw(Canvas canvas) {
                onDraw.invoke(new DrawReceiver(canvas));
            }
        }, modifier, null, changed);
    }

    public static void provideValues(ProvidedEntry[] values, Fn2 content, ComposeContext composer, int changed) {
        ((ComposerState) composer).provide(values, content, changed);
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
