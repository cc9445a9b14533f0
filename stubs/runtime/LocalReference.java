// Replaces outside code: a providable composition local, under its second name.
package runtime;

import functions.Fn0;

public final class LocalReference extends ProvidableLocal {
    public LocalReference(Fn0 defaultFactory) {
        super(defaultFactory);
    }
}
