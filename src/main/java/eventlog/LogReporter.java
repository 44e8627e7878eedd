/*
 * Holds the shared DataHolder that log entries are buffered in; its contents can change.
 */
package eventlog;

import shared.DataHolder;

/**
 * Buffers log entries in store: its source is the list of entries, its reference the weakly held
 * listener.
 */
public final class LogReporter {
    public final DataHolder store;

    public LogReporter(DataHolder store) {
        this.store = store;
    }
}
