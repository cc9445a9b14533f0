// Replaces outside code: the cache of resolved typefaces by request.
package caches;

import java.util.HashMap;

public final class ResultCache extends HashMap<Object, Object> {
}
