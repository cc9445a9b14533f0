// Replaces outside code: a composition local that content can be given a value of.
package runtime;

import functions.Fn0;

public class ProvidableLocal extends CompositionValue {
    public ProvidableLocal(Fn0 defaultFactory) {
        super(defaultFactory);
    }

    public final LocalBinding provides(Object value) {
        return new LocalBinding(this, value);
    }
}
