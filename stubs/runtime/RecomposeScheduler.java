// Replaces outside code: the recompose scheduler's close cause and state.
package runtime;

public final class RecomposeScheduler {
    public final Object stateLock = new Object();
    public Throwable closeCause;
    public final StateFlow stateFlow = new StateFlow();

    public static final class StateFlow {
        public volatile SchedulerState value;

        public void setValue(SchedulerState value) {
            this.value = value;
        }
    }
}
