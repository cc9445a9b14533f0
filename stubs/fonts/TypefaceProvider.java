// Replaces outside code: what makes platform typefaces.
package fonts;

public interface TypefaceProvider {
}
