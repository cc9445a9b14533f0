// Replaces outside code: a state whose reads are observed.
package runtime;

public interface ObservedState {
}
