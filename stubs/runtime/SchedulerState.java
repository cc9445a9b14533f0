// Replaces outside code: the states of the recompose scheduler.
package runtime;

public enum SchedulerState {
    ShutDown
}
