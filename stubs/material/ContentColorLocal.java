// Replaces outside code: the composition local of the preferred content colour.
package material;

import runtime.ProvidableLocal;

import ui.wrappers.DefaultProviders;

public final class ContentColorLocal {
    public static final ProvidableLocal local = new ProvidableLocal(DefaultProviders.COLOR);
}
