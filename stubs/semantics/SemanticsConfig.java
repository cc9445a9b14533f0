// Replaces outside code: the semantics properties set on a node.
package semantics;

import java.util.HashMap;

public final class SemanticsConfig implements SemanticsReceiver {
    public final HashMap<SemanticsKey, Object> props = new HashMap<>();
}
