// Replaces outside code: the receiver of draw calls, drawing on an android Canvas.
package draw;

import android.graphics.Canvas;

public class DrawReceiver {
    public final Canvas canvas;

    public DrawReceiver(Canvas canvas) {
        this.canvas = canvas;
    }
}
