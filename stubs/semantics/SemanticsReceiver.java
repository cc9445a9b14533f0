// Replaces outside code: the receiver of semantics properties.
package semantics;

public interface SemanticsReceiver {
}
