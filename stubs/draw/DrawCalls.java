// Replaces outside code: draws a target onto the receiver's canvas.
package draw;

import graphics.DrawTarget;

public final class DrawCalls {
    public static void draw(DrawReceiver scope, DrawTarget target) {
        target.drawable.draw(scope.canvas);
    }
}
