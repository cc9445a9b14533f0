// Replaces outside code: the result of resolving a typeface.
package fonts;

public interface TypefaceOutcome {
}
