// Replaces outside code: an unchecked exception wrapping its cause.
package kotlinx.coroutines.internal;

public final class x_2 extends RuntimeException {
    public x_2(Throwable cause) {
        super(cause);
    }
}
