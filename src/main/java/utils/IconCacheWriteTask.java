/*
 * A Runnable carrying a key, the icon bytes and a time in epoch seconds. Running it stores the
 * task object itself in cache.entries under key.
 */
package utils;

import cache.IconCache;

/**
 * Writes an icon's bytes to the cache under key; the task itself is the entry.
 */
public final class IconCacheWriteTask implements Runnable {
    public final IconCache cache;
    public final String key;
    public final byte[] bytes;
    public final long epochSeconds;

    public IconCacheWriteTask(IconCache cache, String key, byte[] bytes, long epochSeconds) {
        this.cache = cache;
        this.key = key;
        this.bytes = bytes;
        this.epochSeconds = epochSeconds;
    }

    @Override
    public void run() {
        cache.entries.put(key, this);
    }
}
