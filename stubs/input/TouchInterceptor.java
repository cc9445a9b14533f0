// Replaces outside code: the interop touch handler.
package input;

import functions.Fn1;

public final class TouchInterceptor {
    public Fn1 onTouchEvent;
}
