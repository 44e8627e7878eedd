/*
 * Base class giving every stored analytics record its id, fixed once.
 */
package event;

/**
 * An analytics event as stored, by its id.
 */
public class StoredEvent {
    public final String id;

    public StoredEvent(String id) {
        this.id = id;
    }
}
