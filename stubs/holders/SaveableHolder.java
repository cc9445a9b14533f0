// Replaces outside code: the holder of content whose state is kept per key.
package holders;

import functions.Fn2;

import java.util.HashMap;

import runtime.ComposeContext;

public final class SaveableHolder {
    public final HashMap<Object, Fn2> contents = new HashMap<>();

    public void render(Object key, ComposeContext composer, int changed) {
        contents.get(key).invoke(composer, changed);
    }
}
