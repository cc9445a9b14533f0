// Replaces outside code: a frame clock with the awaiters of its next frame.
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class FrameClockSource {
    public final Object lock = new Object();
    public final List<FrameAwaiter> awaiters = new ArrayList<>();
}
