// Replaces outside code: the composition local of the current text style.
package material;

import functions.Fn2;

import runtime.ComposeContext;
import runtime.ComposerState;
import runtime.ProvidableLocal;
import runtime.ProvidedEntry;

import ui.wrappers.DefaultProviders;

import values.TextAppearance;

public final class TextStyles {
    public static final ProvidableLocal local = new ProvidableLocal(DefaultProviders.TEXT_APPEARANCE);

    // Composes the content with the style merged into the current one.
    public static void provideStyle(TextAppearance style, Fn2 content, ComposeContext composer, int changed) {
        ComposerState state = (ComposerState) composer;
        TextAppearance merged = ((TextAppearance) state.consume(local)).merge(style);
        state.provide(new ProvidedEntry[]{local.provides(merged)}, content, changed);
    }
}
