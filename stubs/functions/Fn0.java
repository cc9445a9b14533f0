// Replaces outside code: a function of no arguments.
package functions;

public interface Fn0 {
    Object invoke();
}
