/*
 * Shared state for icon writes: a single-thread executor runs them one at a time in submission
 * order, and a concurrent map keyed by string holds the write tasks.
 */
package cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.IconCacheWriteTask;

/**
 * Icons by key, each with the time it was written; writes run on executor.
 */
public final class IconCache {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ConcurrentHashMap<String, IconCacheWriteTask> entries = new ConcurrentHashMap<>();
}
