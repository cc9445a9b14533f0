/*
 * Defines a lookup that turns a KeyTag into a matched value object.
 */
package app.compose.keyed;

public interface KeyMatcher {
    public Object match(KeyTag key);
}
