// Replaces outside code: a dispatcher that runs work through an android Handler.
package dispatch;

import android.os.Handler;

public class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
