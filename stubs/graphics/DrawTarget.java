// Replaces outside code: something drawn onto a canvas, here an android Drawable.
package graphics;

import android.graphics.drawable.Drawable;

public final class DrawTarget {
    public final Drawable drawable;

    public DrawTarget(Drawable drawable) {
        this.drawable = drawable;
    }
}
