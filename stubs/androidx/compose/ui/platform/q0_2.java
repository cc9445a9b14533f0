// Replaces outside code: the main-thread dispatcher whose frames come from the Choreographer.
package androidx.compose.ui.platform;

import android.os.Handler;
import android.view.Choreographer;

import dispatch.HandlerDispatcher;

import java.util.List;

public final class q0_2 extends HandlerDispatcher {
    public static final Object s = new Object();
    // The frame source: the Choreographer.
    public final Choreographer r;

    public q0_2(Choreographer choreographer, Handler handler) {
        super(handler);
        r = choreographer;
    }

    // The dispatcher's context: this dispatcher together with the element.
    public List<Object> i(Object element) {
        return List.of(this, element);
    }
}
