// Replaces outside code: a node that delegates to a modifier node.
package nodes;

public interface NodeDelegate {
}
