// Replaces outside code: the block that reads the Choreographer of the thread it runs on.
package androidx.compose.ui.platform;

import android.view.Choreographer;

import java.util.concurrent.Callable;

public final class n0_2 implements Callable<Object> {
    public final Object continuation;

    public n0_2(Object continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object call() {
        return Choreographer.getInstance();
    }
}
