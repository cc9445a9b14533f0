// Replaces outside code: a function of one argument.
package functions;

public interface Fn1 {
    Object invoke(Object p0);
}
