/*
 * Tracks keyed modifier nodes for a NodeOwner and finds the nodes a key affects. scheduleUpdate
 * registers this tracker, wrapped in an IndexedRunnable, to run when the owner finishes applying
 * changes. The scheduled flag keeps repeated requests from registering more than once.
 * findKeyedNodes walks the modifier tree depth-first below a node. It collects Attachable compat
 * nodes that read a key, and it prunes every subtree whose chain provides that key itself.
 */
package app.compose.keyed;

import androidx.compose.ui.platform.AndroidComposeView;

import core.Item;

import java.util.HashSet;

import locals.LocalMap;

import modifiers.ModifierNode;

import nodes.CompatNode;
import nodes.NodeOwner;

import shared.IndexedRunnable;

import util.Utils;

import vectors.ArrayVector;

public final class KeyedNodeTracker {
    public final NodeOwner owner;

    /**
     * Three item vectors, each started on a 16-slot backing array.
     */
    public final ArrayVector tracked;
    public final ArrayVector changed;
    public final ArrayVector removed;
    public boolean scheduled;

    public KeyedNodeTracker(NodeOwner owner) {
        this.owner = owner;
        tracked = new ArrayVector(new Item[16]);
        changed = new ArrayVector(new Item[16]);
        removed = new ArrayVector(new Item[16]);
    }

    public final void scheduleUpdate() {
        // Several calls before the callback runs register only one listener; nothing in this class
        // clears the flag again.
        if (!scheduled) {
            scheduled = true;
            ((AndroidComposeView) owner).registerOnEndApplyChangesListener(new IndexedRunnable(5, this));
        }
    }


    // Collects the attachable nodes below the given node that read the key; subtrees that provide the key themselves are skipped.
    public static void findKeyedNodes(final ModifierNode node,
                                          final KeyTag key,
                                          final HashSet nodeList) {
        // The walk starts from the node's node reference, which must be attached, or
        // IllegalStateException is thrown.
        ModifierNode target = node.node;
        if (!target.attached) throw new IllegalStateException("Check failed.");
        // An explicit stack stands in for recursion; it starts on a 16-slot array.
        ArrayVector subtree = new ArrayVector(new ModifierNode[16]);
        ModifierNode c = target.child;
        // With no direct child, the target's children are pushed through Utils.addChildren;
        // otherwise only the first child is pushed, because the inner loop follows the rest
        // through child links.
        if (c == null) {
            Utils.addChildren(subtree, target);
        } else {
            subtree.add(c);
        }
        outer:
        while (subtree.isNotEmpty()) {
            // Popping from the end makes the walk last-in, first-out, so it is depth-first.
            ModifierNode next = (ModifierNode)subtree.removeAt(subtree.size-1);
            // A chain is scanned only when bit 32 is set in aggregateKinds, and a node in it is
            // examined only when bit 32 is set in its own kinds.
            if ((next.aggregateKinds & 32) != 0) {
                c = next;
                while (c != null) {
                    if ((c.kinds & 32) != 0) {
                        if (c instanceof KeyedModifier) {
                            KeyedModifier keyedChild = (KeyedModifier) c;
                            if (keyedChild instanceof CompatNode) {
                                CompatNode modifierChild = (CompatNode) keyedChild;
                                // A node is collected only if its element is Attachable and its
                                // readKeys hold the key; the HashSet drops repeats.
                                if (modifierChild.element instanceof Attachable && modifierChild.readKeys.contains(key)) {
                                    nodeList.add(keyedChild);
                                }
                            }
                            LocalMap providedValues = keyedChild instanceof CompatNode ? ((CompatNode) keyedChild).providedValues : null;
                            // A null providedValues, or a node that is no compat node, provides nothing.
                            if(providedValues == null) providedValues = NoMatchFilter.instance;
                            // When a node provides the key, the labelled continue drops both the
                            // rest of this chain and its children. For a chain A then B, where B
                            // reads and provides the key, B is collected and A's children are
                            // never pushed.
                            if (providedValues.contains(key)) continue outer;
                        }
                    }
                    c = c.child;
                }
            }
            // This push is reached only when no node in the popped chain provided the key.
            Utils.addChildren(subtree, next);
        }
    }
}
