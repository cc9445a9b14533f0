// Replaces outside code: a modifier node. Nodes of one layout are linked through child; the heads of
// the child layouts' chains are in children.
package modifiers;

import java.util.ArrayList;

public class ModifierNode {
    public ModifierNode node = this;
    public ModifierNode child;
    public ModifierNode parent;
    /**
     * The real node has no such cross-layout list.
     */
    public final ArrayList<ModifierNode> children = new ArrayList<>();
    public boolean attached;
    public int kinds;
    public int aggregateKinds;

    public final void addChild(ModifierNode head) {
        children.add(head);
        head.parent = this;
    }
}
