// Replaces outside code: a function of two arguments.
package functions;

public interface Fn2 {
    Object invoke(Object p0, Object p1);
}
