/*
 * Runs once for each batch that KeyedNodeTracker schedules. It clears the scheduled flag, walks
 * the subtree of every queued changed and removed item to find the nodes that read that item's
 * key, and then re-attaches each reader. Collecting the readers into a HashSet first means that a
 * node reached from several items is attached only once.
 */
package shared;

import app.compose.keyed.Attachable;
import app.compose.keyed.KeyedNodeTracker;

import core.Item;

import java.util.HashSet;

import nodes.CompatNode;

import vectors.ArrayVector;

/**
 * The tracker's batched pass: every node below a changed or removed provider that reads its key gets
 * attach once, and the lists are emptied.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final KeyedNodeTracker tracker;

    public IndexedRunnable(int index, KeyedNodeTracker tracker) {
        this.index = index;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        // Cleared first, so the tracker no longer counts a pass as pending once this one has
        // started.
        tracker.scheduled = false;
        HashSet readers = new HashSet();
        for (ArrayVector items : new ArrayVector[]{tracker.changed, tracker.removed}) {
            for (int i = 0; i < items.size; i++) {
                Item item = (Item) items.get(i);
                KeyedNodeTracker.findKeyedNodes(item.node, item.key, readers);
            }
            // Each list is emptied after its items are walked, so no item is walked twice.
            items.clear();
        }
        // Attach runs only after both lists are walked; the set holds each reader once, even when
        // several items reach it.
        for (Object reader : readers) {
            CompatNode node = (CompatNode) reader;
            ((Attachable) node.element).attach(node);
        }
    }
}
