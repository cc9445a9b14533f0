// Replaces outside code: the typeface request cache with its lock.
package fonts;

import caches.ResultCache;

import platform.Registry;

public final class AsyncTypefaceCache {
    public final Registry cacheLock = new Registry();
    public final ResultCache resultCache = new ResultCache();
}
