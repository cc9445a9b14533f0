/*
 * Presents one KeyedEntry as a LocalMap holding exactly one key. Keys match only when they are the
 * very KeyTag object the entry returns, compared by reference.
 */
package app.compose.keyed;

import checks.Checks;

import locals.LocalMap;

public final class KeyedElementFilter extends LocalMap {
    public KeyedEntry element;

    public KeyedElementFilter(KeyedEntry element) {
        Checks.checkParameter(element, "element");
        this.element = element;
    }

    @Override
    public final boolean contains(KeyTag key) {
        Checks.checkParameter(key, "key");
        return key == this.element.getKey();
    }

    @Override
    public final Object get(KeyTag key) {
        Checks.checkParameter(key, "key");
        // Asking for any other key is an error rather than a miss, so callers check contains
        // first.
        if (key == this.element.getKey()) {
            return this.element.getValue();
        } else {
            throw new IllegalStateException("Check failed.");
        }
    }
}
