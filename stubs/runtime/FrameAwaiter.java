// Replaces outside code: one caller waiting for the next frame.
package runtime;

public final class FrameAwaiter {
}
