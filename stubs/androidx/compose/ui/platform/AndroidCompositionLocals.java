// Replaces outside code: the Android composition locals (context, view, configuration) and their
// provision around a composition's content.
package androidx.compose.ui.platform;

import android.content.Context;

import functions.Fn2;

import runtime.ComposeContext;
import runtime.ComposerState;
import runtime.ProvidableLocal;
import runtime.ProvidedEntry;

import ui.wrappers.DefaultProviders;

public final class AndroidCompositionLocals {
    public static final ProvidableLocal configuration = new ProvidableLocal(DefaultProviders.MISSING_CONFIGURATION);
    public static final ProvidableLocal context = new ProvidableLocal(DefaultProviders.MISSING_CONTEXT);
    public static final ProvidableLocal view = new ProvidableLocal(DefaultProviders.MISSING_VIEW);

    public static void provideAndroidCompositionLocals(AndroidComposeView owner, Fn2 content, ComposeContext composer, int changed) {
        // Only these three locals are provided; Compose also provides others, such as the
        // lifecycle owner.
        Context ownerContext = owner.getContext();
        ((ComposerState) composer).provide(new ProvidedEntry[]{
                configuration.provides(ownerContext.getResources().getConfiguration()),
                context.provides(ownerContext), view.provides(owner)}, content, changed);
    }

    public static void noLocalProvidedFor(String name) {
        throw new IllegalStateException("No value provided for " + name);
    }
}
