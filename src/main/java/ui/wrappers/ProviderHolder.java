/*
 * Holds one shared LocalKey created with the kind-0 PRIMARY_DEFAULT provider.
 */
package ui.wrappers;

import runtime.LocalKey;

public abstract class ProviderHolder {
    public static final LocalKey defaultProvider;

    static {
        defaultProvider = new LocalKey(DefaultProviders.PRIMARY_DEFAULT);
    }
}
