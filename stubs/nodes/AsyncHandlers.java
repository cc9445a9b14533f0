// Replaces outside code: makes a Handler whose messages are not held back by sync barriers.
package nodes;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
