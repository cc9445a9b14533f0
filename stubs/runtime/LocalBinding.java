// Replaces outside code: a value given to a composition local, under its second name.
package runtime;

public final class LocalBinding extends ProvidedEntry {
    public LocalBinding(CompositionValue local, Object value) {
        super(local, value);
    }
}
