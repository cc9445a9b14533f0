// Replaces outside code: the result stored for an initialized component.
package contracts;

public final class InitMarker {
    public final int value;

    public InitMarker(int value) {
        this.value = value;
    }
}
