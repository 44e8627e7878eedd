/*
 * Keeps the DatabaseHolder from which stored analytics events are read and then removed once sent.
 */
package sender;

import holder.DatabaseHolder;

/**
 * Sends stored analytics events; storage is where they are kept.
 */
public final class EventSender {
    public final DatabaseHolder storage;

    public EventSender(DatabaseHolder storage) {
        this.storage = storage;
    }
}
