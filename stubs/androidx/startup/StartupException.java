// Replaces outside code: the unchecked exception that wraps a start-up failure's cause.
package androidx.startup;

public final class StartupException extends RuntimeException {
    public StartupException(Throwable cause) {
        super(cause);
    }
}
