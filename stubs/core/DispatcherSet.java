// Replaces outside code: the shared dispatchers.
package core;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DispatcherSet {
    public static final DefaultScheduler defaultDispatcher = new DefaultScheduler();
}
