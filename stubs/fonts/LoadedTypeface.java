// Replaces outside code: a resolved typeface, and whether it may be cached.
package fonts;

public final class LoadedTypeface implements TypefaceOutcome {
    public final Object value;
    public final boolean cacheable;

    public LoadedTypeface(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }
}
