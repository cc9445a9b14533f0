// Replaces outside code: the shared dispatchers.
package core;

import kotlinx.coroutines.scheduling.d_2;

public final class DispatcherSet {
    public static final d_2 defaultDispatcher = new d_2();
}
