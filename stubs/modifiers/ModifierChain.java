// Replaces outside code: an immutable chain of modifier elements.
package modifiers;

import java.util.ArrayList;
import java.util.List;

public class ModifierChain {
    public static final ModifierChain empty = new ModifierChain(new ArrayList<>());
    public final List<Object> elements;

    public ModifierChain(List<Object> elements) {
        this.elements = elements;
    }

    // This chain's elements followed by the other's.
    public final ModifierChain combine(ModifierChain other) {
        if (elements.isEmpty()) {
            return other;
        }
        if (other.elements.isEmpty()) {
            return this;
        }
        ArrayList<Object> all = new ArrayList<>(elements);
        all.addAll(other.elements);
        return new ModifierChain(all);
    }
}
