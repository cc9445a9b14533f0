// Replaces outside code: a platform font family by name.
package fonts;

public final class NamedFamily extends FamilySpec {
    public final String name;

    public NamedFamily(String name) {
        this.name = name;
    }
}
