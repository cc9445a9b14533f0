// Replaces outside code: the typeface request cache with its lock.
package androidx.activity;

import caches.ResultCache;

import platform.Registry;

public final class i_2 {
    public final Registry b = new Registry();
    public final ResultCache c = new ResultCache();
}
