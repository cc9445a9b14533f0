// Replaces outside code: an element of a modifier chain.
package modifiers;

public interface ModifierElement {
}
