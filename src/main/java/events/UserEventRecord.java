/*
 * In-memory form of one USER_EVENT or USER_EXCEPTION row; one class fits both because the tables
 * share columns. The id is the payment event's, and the constructor follows the column order.
 */
package events;

import event.StoredEvent;

/**
 * A user event or exception, stored under the id of its payment event.
 */
public final class UserEventRecord extends StoredEvent {
    public final String name;
    public final String networkType;
    public final String freeRam;
    public final String extraParams;
    public final long timestamp;

    public UserEventRecord(String id, String name, String networkType, String freeRam, String extraParams, long timestamp) {
        super(id);
        this.name = name;
        this.networkType = networkType;
        this.freeRam = freeRam;
        this.extraParams = extraParams;
        this.timestamp = timestamp;
    }
}
