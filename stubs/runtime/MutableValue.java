// Replaces outside code: a float state; whatever read it through observe runs again when it is set.
package runtime;

import java.util.ArrayList;

import shared.StateHolder;

public final class MutableValue implements StateHolder {
    public float value;
    public final ArrayList<Runnable> readers = new ArrayList<>();

    public MutableValue(float value) {
        this.value = value;
    }

    public void observe(Runnable reader) {
        readers.add(reader);
        reader.run();
    }

    /**
     * Reruns readers even for an equal value; the real float state ignores such a write.
     */
    public void set(float value) {
        this.value = value;
        for (Runnable reader : readers) {
            reader.run();
        }
    }
}
