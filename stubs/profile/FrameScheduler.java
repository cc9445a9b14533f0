// Replaces outside code: runs a task on the next frame of the calling thread's Choreographer.
package profile;

import android.view.Choreographer;

public final class FrameScheduler {
    public static void post(InstallTask task) {
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> task.run());
    }
}
