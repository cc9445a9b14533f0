// Replaces outside code: a latch with the continuations waiting for it to open.
package runtime;

import java.util.ArrayList;
import java.util.List;

public final class AwaitLatch {
    public final Object lock = new Object();
    public final List<Object> awaiters = new ArrayList<>();
}
