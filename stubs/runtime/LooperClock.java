// Replaces outside code: the frame clock used when the process has a main looper.
package runtime;

public final class LooperClock {
    public static final LooperClock INSTANCE = new LooperClock();
}
