// Replaces outside code: the composer as composable lambdas receive it.
package runtime;

public interface ComposeContext {
}
