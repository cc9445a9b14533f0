// Replaces outside code: a mutable reference captured by a lambda.
package lambdas;

public final class Holder {
    public Object value;
}
