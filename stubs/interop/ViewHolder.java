// Replaces outside code: the container that holds an android view inside a composition.
package interop;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class ViewHolder extends FrameLayout {
    private View view;

    public ViewHolder(Context context) {
        super(context);
    }

    public View getView() {
        return view;
    }

    public void setView$ui_release(View view) {
        if (this.view != null) {
            removeView(this.view);
        }
        this.view = view;
        if (view != null) {
            addView(view);
        }
    }
}
