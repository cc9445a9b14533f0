// Replaces outside code: the values a modifier node provides, by key.
package locals;

import app.compose.keyed.KeyTag;

public abstract class LocalMap {
    public abstract boolean contains(KeyTag key);

    public abstract Object get(KeyTag key);
}
