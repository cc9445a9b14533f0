// Replaces outside code: the owner of a node tree.
package nodes;

public interface NodeOwner {
}
