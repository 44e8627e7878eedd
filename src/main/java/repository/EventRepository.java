/*
 * Holds the analytics database helper through which stored events are read.
 */
package repository;

import database.AnalyticsDatabaseHelper;

public final class EventRepository {
    public final AnalyticsDatabaseHelper helper;

    public EventRepository(AnalyticsDatabaseHelper helper) {
        this.helper = helper;
    }
}
