/*
 * In-memory form of one PAYMENT_EVENT row, together with the USER_EVENT and USER_EXCEPTION rows
 * stored under its id.
 */
package events;

import event.StoredEvent;

import java.util.ArrayList;

/**
 * A payment event, with the user events (primary) and exceptions (secondary) stored under its id.
 */
public final class PaymentEventRecord extends StoredEvent {
    public final String environment;
    public final String sdkVersion;
    public final String source;
    public final String requestId;
    public final String releaseVersion;
    public final String contexts;
    public final long timestamp;
    /**
     * Both record lists are mutable fields and can be replaced after construction.
     */
    public ArrayList primaryRecords;
    public ArrayList secondaryRecords;

    /**
     * Arguments run environment, sdk version, source, request id, release version, unlike the
     * table's column order, so map columns by name. secondaryRecords starts null and must be set
     * before use.
     */
    public PaymentEventRecord(String id, String environment, String sdkVersion, String source, String requestId, String releaseVersion, String contexts, long timestamp, ArrayList primaryRecords) {
        super(id);
        this.environment = environment;
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.requestId = requestId;
        this.releaseVersion = releaseVersion;
        this.contexts = contexts;
        this.timestamp = timestamp;
        this.primaryRecords = primaryRecords;
    }
}
