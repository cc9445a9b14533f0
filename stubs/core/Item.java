// Replaces outside code: a providing node and the key it provides.
package core;

import app.compose.keyed.KeyTag;

import modifiers.ModifierNode;

public final class Item {
    public final ModifierNode node;
    public final KeyTag key;

    public Item(ModifierNode node, KeyTag key) {
        this.node = node;
        this.key = key;
    }
}
