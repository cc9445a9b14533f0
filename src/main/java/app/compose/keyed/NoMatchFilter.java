/*
 * Serves as an empty LocalMap singleton: contains reports false for any key and get always throws
 * IllegalStateException.
 */
package app.compose.keyed;

import checks.Checks;

import locals.LocalMap;

public final class NoMatchFilter extends LocalMap {
    public final static NoMatchFilter instance = new NoMatchFilter();

    @Override
    public final boolean contains(KeyTag key) {
        Checks.checkParameter(key, "key");
        return false;
    }

    @Override
    public final Object get(KeyTag key) {
        Checks.checkParameter(key, "key");
        throw new IllegalStateException("");
    }
}
