// Replaces outside code: the end-of-apply step that takes an interop view holder out of the root view.
package androidx.compose.ui.platform;

import interop.ViewHolder;

public final class ViewHolderRemoval implements Runnable {
    public final AndroidComposeView view;
    public final ViewHolder holder;

    // Mode 0, removing the holder, is the only one used.
    public ViewHolderRemoval(int mode, AndroidComposeView view, ViewHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void run() {
        view.removeView(holder);
    }
}
