// Replaces outside code: the resolver's request cache.
package fonts;

public final class TypefaceCache {
}
