// Replaces outside code: the node of a keyed modifier element, with the keys it read and the
// values it provides.
package nodes;

import app.compose.keyed.KeyTag;
import app.compose.keyed.KeyedModifier;

import java.util.HashSet;

import locals.LocalMap;

import modifiers.ModifierElement;
import modifiers.ModifierNode;

public final class CompatNode extends ModifierNode implements KeyedModifier {
    public final ModifierElement element;
    public final HashSet<KeyTag> readKeys = new HashSet<>();
    public LocalMap providedValues;

    public CompatNode(ModifierElement element) {
        this.element = element;
        kinds = 32;
        aggregateKinds = 32;
    }

    // The key's current value: from the nearest node above that provides it, else the key's default.
    @Override
    public Object match(KeyTag key) {
        readKeys.add(key);
        for (ModifierNode above = parent; above != null; above = above.parent) {
            if (above instanceof CompatNode) {
                LocalMap values = ((CompatNode) above).providedValues;
                if (values != null && values.contains(key)) {
                    return values.get(key);
                }
            }
        }
        return key.key.invoke();
    }
}
