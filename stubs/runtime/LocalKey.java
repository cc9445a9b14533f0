// Replaces outside code: a providable composition local whose default comes from a DefaultProviders kind.
package runtime;

import ui.wrappers.DefaultProviders;

public final class LocalKey extends ProvidableLocal {
    public LocalKey(DefaultProviders defaultFactory) {
        super(defaultFactory);
    }
}
