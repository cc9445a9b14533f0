// Replaces outside code: the frame clock used when the process has no main looper.
package runtime;

public final class FallbackClock {
    public static final FallbackClock INSTANCE = new FallbackClock();
}
