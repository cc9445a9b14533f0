// Replaces outside code: the platform's default font family.
package fonts;

public final class DefaultFamily extends FamilySpec {
}
