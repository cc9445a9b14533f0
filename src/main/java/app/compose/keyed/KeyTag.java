/*
 * Wraps a DefaultProviders value as a key; KeyTag defines no equals, so sets and comparisons match
 * tags by identity.
 */
package app.compose.keyed;

import ui.wrappers.DefaultProviders;

final public class KeyTag {
    public final DefaultProviders key;

    public KeyTag(DefaultProviders key) {
        this.key = key;
    }
}
