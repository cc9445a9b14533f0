// Replaces outside code: a font family.
package fonts;

public abstract class FamilySpec {
}
