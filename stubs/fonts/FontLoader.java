// Replaces outside code: the platform font loader.
package fonts;

public final class FontLoader {
}
