// Replaces outside code: the cache of loaded vector images (nothing here loads any).
package vectors;

public final class VectorCache {
    public final int initialCapacity;

    public VectorCache(int initialCapacity) {
        this.initialCapacity = initialCapacity;
    }
}
