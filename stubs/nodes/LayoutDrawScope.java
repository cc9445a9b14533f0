// Replaces outside code: the draw scope of a layout node, which can draw the node's own content.
package nodes;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import draw.DrawReceiver;

public final class LayoutDrawScope extends DrawReceiver {
    public final Drawable content;

    public LayoutDrawScope(Canvas canvas, Drawable content) {
        super(canvas);
        this.content = content;
    }

    public void drawContent() {
        content.draw(canvas);
    }
}
