// Replaces outside code: the block that reads the Choreographer of the thread it runs on.
package androidx.compose.ui.platform;

import android.view.Choreographer;

import java.util.concurrent.Callable;

public final class ChoreographerBlock implements Callable<Object> {
    public final Object continuation;

    public ChoreographerBlock(Object continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object call() {
        return Choreographer.getInstance();
    }
}
