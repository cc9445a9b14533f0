// Replaces outside code: the font adapter holding the platform typeface provider.
package kotlinx.coroutines.flow;

public final class g_2 {
    public final Object h;

    public g_2(Object h) {
        this.h = h;
    }
}
