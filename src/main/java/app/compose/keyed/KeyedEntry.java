/*
 * Defines a modifier element that carries one KeyTag and its value.
 */
package app.compose.keyed;

import modifiers.ModifierElement;

public interface KeyedEntry extends ModifierElement {
    public KeyTag getKey();
    public Object getValue();
}
