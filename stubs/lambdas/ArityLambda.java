// Replaces outside code: the base of compiled lambda classes, under its second name.
package lambdas;

public abstract class ArityLambda extends LambdaBase {
    public ArityLambda(int arity) {
        super(arity);
    }
}
