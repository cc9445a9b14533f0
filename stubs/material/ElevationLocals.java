// Replaces outside code: the composition local of the summed tonal elevation, 0 dp by default.
package material;

import runtime.LocalReference;

import units.DpValue;

public final class ElevationLocals {
    public static final LocalReference tonalElevation = new LocalReference(() -> new DpValue(0f));
}
