/*
 * Tests the key lookup over the modifier tree. A small tree is built in which A and C read one
 * KeyTag and B may provide a value for it; findKeyedNodes must collect every reader but stop below
 * a node that provides the key. The tests also check that filters compare keys by identity, and
 * that scheduleUpdate batches repeated requests into one main-looper pass, which re-attaches each
 * reader once and empties the changed list.
 */
package app.compose.keyed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;

import core.Item;

import java.util.HashSet;
import java.util.Set;

import modifiers.ModifierNode;

import nodes.CompatNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.wrappers.DefaultProviders;

@RunWith(RobolectricTestRunner.class)
public class KeyedNodeTrackerTest {
    /**
     * Every reader registers this one instance; a second KeyTag built from the same default is a
     * different key.
     */
    private final KeyTag key = new KeyTag(DefaultProviders.KEY_DEFAULT);
    private final ModifierNode root = new ModifierNode();
    private final CompatNode a = reader();
    /**
     * B's element is an Entry for the key, so B provides "provided" once buildTree gives it a
     * filter.
     */
    private final CompatNode b = new CompatNode(new Entry(key, "provided"));
    private final CompatNode c = reader();

    static final class Reader implements Attachable {
        /**
         * Counts attach calls, so the batch test can see that each reader was attached exactly
         * once.
         */
        int attached;

        public void attach(KeyMatcher matcher) {
            attached++;
        }
    }

    // A keyed node that is no compat node, and so provides nothing.
    static final class PlainKeyed extends ModifierNode implements KeyedModifier {
        /**
         * Returns no value for any key, so this node shadows nothing below it.
         */
        public Object match(KeyTag key) {
            return null;
        }
    }

    record Entry(KeyTag getKey, Object getValue) implements KeyedEntry, Attachable {
        public void attach(KeyMatcher matcher) {
        }
    }

    private CompatNode reader() {
        CompatNode node = new CompatNode(new Reader());
        // Marked attached, because the walk rejects nodes that are not attached.
        node.attached = true;
        node.readKeys.add(key);
        return node;
    }

    // root -> A (reads K) and B (provides K) -> C (reads K)
    private void buildTree(boolean bProvides) {
        root.attached = true;
        b.attached = true;
        // With a filter, B shadows C's read; with null, B provides nothing and C is found.
        b.providedValues = bProvides ? new KeyedElementFilter((KeyedEntry) b.element) : null;
        root.addChild(a);
        root.addChild(b);
        b.addChild(c);
    }

    @Test
    public void walkFindsReadersNotShadowedByAProvider() {
        buildTree(true);
        HashSet found = new HashSet();
        KeyedNodeTracker.findKeyedNodes(root, key, found);
        // C is missing because B provides the key above it; A, beside B, is still found.
        assertEquals(Set.of(a), found);
        assertEquals("provided", c.match(key));
        // A has no provider above it, so it reads the key's default.
        assertSame(DefaultProviders.KEY_DEFAULT.invoke(), a.match(key));

        b.providedValues = null;
        found.clear();
        KeyedNodeTracker.findKeyedNodes(root, key, found);
        assertEquals(Set.of(a, c), found);

        ModifierNode plain = new PlainKeyed();
        // With these kinds set, the walk enters the node; since it is not a compat node it
        // provides nothing, and D below it is still found.
        plain.kinds = plain.aggregateKinds = 32;
        CompatNode d = reader();
        root.addChild(plain);
        plain.addChild(d);
        found.clear();
        KeyedNodeTracker.findKeyedNodes(root, key, found);
        assertEquals(Set.of(a, c, d), found);

        // A root that was never attached fails the walk's check at once.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> KeyedNodeTracker.findKeyedNodes(new ModifierNode(), key, new HashSet()));
        assertEquals("Check failed.", e.getMessage());
    }

    @Test
    public void filtersMatchOnlyTheVerySameKey() {
        KeyedElementFilter filter = new KeyedElementFilter(new Entry(key, "v"));
        // Built from the same default but a different object; the filter rejects it, so matching
        // is by identity and not by equality.
        KeyTag twin = new KeyTag(DefaultProviders.KEY_DEFAULT);
        assertTrue(filter.contains(key));
        assertEquals("v", filter.get(key));
        assertFalse(filter.contains(twin));
        assertThrows(IllegalStateException.class, () -> filter.get(twin));
        // NoMatchFilter matches nothing, and get fails for any key.
        assertFalse(NoMatchFilter.instance.contains(key));
        assertThrows(IllegalStateException.class, () -> NoMatchFilter.instance.get(key));
    }

    @Test
    public void scheduledUpdatesRunAsOnePass() {
        buildTree(false);
        KeyedNodeTracker tracker = new KeyedNodeTracker(new AndroidComposeView(RuntimeEnvironment.getApplication()));
        // One change at the root covers the whole tree; with buildTree(false), both A and C read
        // the key.
        tracker.changed.add(new Item(root, key));
        // Called twice, yet a single task must do all of the work: the looper is idle after
        // running one.
        tracker.scheduleUpdate();
        tracker.scheduleUpdate();
        assertTrue(tracker.scheduled);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(1, ((Reader) a.element).attached);
        assertEquals(1, ((Reader) c.element).attached);
        assertFalse(tracker.scheduled);
        // The run empties the changed list.
        assertFalse(tracker.changed.isNotEmpty());
    }
}
