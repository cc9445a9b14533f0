/*
 * Defines a modifier element that accepts a KeyMatcher through attach.
 */
package app.compose.keyed;

import modifiers.ModifierElement;

public interface Attachable extends ModifierElement {
    public void attach(KeyMatcher matcher);
}
