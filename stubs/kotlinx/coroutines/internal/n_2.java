// Replaces outside code: the holder of the main dispatcher.
package kotlinx.coroutines.internal;

import android.os.Handler;
import android.os.Looper;

import dispatch.HandlerDispatcher;

public final class n_2 {
    public static final HandlerDispatcher a = new HandlerDispatcher(new Handler(Looper.getMainLooper()));
}
