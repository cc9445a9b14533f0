// Replaces outside code: a value given to a composition local.
package runtime;

public class ProvidedEntry {
    public final CompositionValue local;
    public final Object value;

    public ProvidedEntry(CompositionValue local, Object value) {
        this.local = local;
        this.value = value;
    }
}
