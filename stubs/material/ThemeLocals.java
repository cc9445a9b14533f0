// Replaces outside code: the theme's composition locals.
package material;

import runtime.ProvidableLocal;

import ui.wrappers.DefaultProviders;

public final class ThemeLocals {
    public static final ProvidableLocal colors = new ProvidableLocal(DefaultProviders.COLOR_SCHEME);
}
