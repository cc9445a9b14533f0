// Replaces outside code: the holder of the main dispatcher.
package kotlinx.coroutines.internal;

import android.os.Handler;
import android.os.Looper;

import dispatch.HandlerDispatcher;

public final class MainDispatcherLoader {
    public static final HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()));
}
