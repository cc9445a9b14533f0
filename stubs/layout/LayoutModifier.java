// Replaces outside code: a modifier that sizes its view (android layout sizes: -1 fills the parent).
package layout;

import java.util.ArrayList;

import modifiers.ModifierChain;

public final class LayoutModifier extends ModifierChain {
    public final int width;
    public final int height;

    public LayoutModifier(int width, int height) {
        super(new ArrayList<>());
        elements.add(this);
        this.width = width;
        this.height = height;
    }
}
