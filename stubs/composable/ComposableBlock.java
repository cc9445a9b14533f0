// Replaces outside code: a keyed composable lambda; invoking it runs the block.
package composable;

import functions.Fn2;

public final class ComposableBlock implements Fn2 {
    public final int key;
    public final Fn2 block;

    public ComposableBlock(int key, Fn2 block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
