// Replaces outside code: a layout node and its modifier.
package nodes;

import modifiers.ModifierChain;

public final class TreeNode {
    public final boolean virtual;
    public final int id;
    public ModifierChain modifier = ModifierChain.empty;

    public TreeNode(boolean virtual, int id) {
        this.virtual = virtual;
        this.id = id;
    }

    /**
     * Only stores it; the real node builds nodes from it.
     */
    public void applyModifier(ModifierChain modifier) {
        this.modifier = modifier;
    }
}
