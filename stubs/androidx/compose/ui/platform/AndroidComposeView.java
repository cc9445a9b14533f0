// Replaces outside code: the root view of a composition.
package androidx.compose.ui.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import nodes.NodeOwner;

public final class AndroidComposeView extends FrameLayout implements NodeOwner {
    public AndroidComposeView(Context context) {
        super(context);
    }

    // Runs the block once, after the changes now being applied: it is posted to the main thread.
    public void registerOnEndApplyChangesListener(Runnable block) {
        // Compose calls these itself after applying changes; this stub posts them instead.
        new Handler(Looper.getMainLooper()).post(block);
    }
}
