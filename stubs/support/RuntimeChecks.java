// Replaces outside code: the runtime checks compiled code calls, with the blocking call onto a dispatcher.
package support;

import checks.Checks;

import dispatch.HandlerDispatcher;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class RuntimeChecks extends Checks {
    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    // Runs the block on the dispatcher's thread and waits for its result.
    public static Object runBlockingOn(HandlerDispatcher dispatcher, Callable block) {
        FutureTask task = new FutureTask(block);
        dispatcher.handler.post(task);
        try {
            return task.get();
        } catch (Exception e) {
            // Block failures arrive wrapped in IllegalStateException; the real blocking call
            // rethrows the block's own exception.
            throw new IllegalStateException(e);
        }
    }
}
