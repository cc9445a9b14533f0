// Replaces outside code: the composer as composable functions receive it.
package runtime;

public interface ComposeScope {
}
