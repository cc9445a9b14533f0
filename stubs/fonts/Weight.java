// Replaces outside code: a font weight, 1 to 1000.
package fonts;

public final class Weight {
    public final int weight;

    public Weight(int weight) {
        this.weight = weight;
    }
}
