// Replaces outside code: a composition local with the factory of its default value.
package runtime;

import functions.Fn0;

public class CompositionValue {
    public final Fn0 defaultFactory;

    public CompositionValue(Fn0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
