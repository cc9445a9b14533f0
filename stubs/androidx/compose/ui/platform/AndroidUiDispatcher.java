// Replaces outside code: the main-thread dispatcher whose frames come from the Choreographer.
package androidx.compose.ui.platform;

import android.os.Handler;
import android.view.Choreographer;

import dispatch.HandlerDispatcher;

import java.util.List;

public final class AndroidUiDispatcher extends HandlerDispatcher {
    // The frame source: the Choreographer.
    public final Choreographer choreographer;

    public AndroidUiDispatcher(Choreographer choreographer, Handler handler) {
        super(handler);
        this.choreographer = choreographer;
    }

    // The dispatcher's context: this dispatcher together with the element.
    public List<Object> plus(Object element) {
        // Returns a list, not the combined coroutine context Compose returns.
        return List.of(this, element);
    }
}
