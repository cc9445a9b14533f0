// Replaces outside code: the base of compiled lambda classes, which knows its arity.
package lambdas;

public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
