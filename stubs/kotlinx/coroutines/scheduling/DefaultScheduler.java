// Replaces outside code: the default background dispatcher (no caller runs work on it here).
package kotlinx.coroutines.scheduling;

public final class DefaultScheduler {
}
