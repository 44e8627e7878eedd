/*
 * Wraps two untyped slots whose meaning depends on the caller. Each method casts source to the
 * type it needs, so calling a method on a holder built for another store throws
 * ClassCastException. The record lookups query the analytics database by event id, and
 * onPrintResult turns a print outcome into a result map.
 */
package shared;

import android.database.Cursor;

import database.AnalyticsDatabaseHelper;

import events.UserEventRecord;

import java.util.ArrayList;
import java.util.HashMap;

import printing.PrintJobMonitor;

import results.ResultCallback;

/**
 * One holder serves several stores: source is the analytics database, a log buffer or the result
 * of a print; reference is the log buffer's weakly held listener.
 */
public final class DataHolder {
    public final Object source;
    public final Object reference;

    public DataHolder(Object source, Object reference) {
        this.source = source;
        this.reference = reference;
    }

    /** The user events stored under a payment event's id. */
    public ArrayList findPrimaryRecords(String id) {
        return findRecords("USER_EVENT", id);
    }

    /** The user exceptions stored under a payment event's id. */
    public ArrayList findSecondaryRecords(String id) {
        return findRecords("USER_EXCEPTION", id);
    }

    private ArrayList findRecords(String table, String id) {
        ArrayList records = new ArrayList();
        // Selects every column of the rows whose _id equals id, oldest timestamp first; when
        // nothing matches, the result is an empty list.
        Cursor cursor = ((AnalyticsDatabaseHelper) source).getReadableDatabase().query(table, null, "_id = ?", new String[] { id }, null, null, "timestamp ASC");
        try {
            while (cursor.moveToNext()) {
                // Each record carries the id that was asked for. getColumnIndexOrThrow throws
                // IllegalArgumentException if the table lacks a column, and the finally block
                // still closes the cursor.
                records.add(new UserEventRecord(id, cursor.getString(cursor.getColumnIndexOrThrow("name")), cursor.getString(cursor.getColumnIndexOrThrow("network_type")), cursor.getString(cursor.getColumnIndexOrThrow("free_ram")), cursor.getString(cursor.getColumnIndexOrThrow("extra_params")), cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /** Hands the end of a print job to the result in source: whether it completed, and any error. */
    public void onPrintResult(PrintJobMonitor monitor, boolean completed, String error) {
        // The map always holds both keys; with no error, error maps to null, as for a cleanly
        // completed print.
        HashMap result = new HashMap();
        result.put("completed", completed);
        result.put("error", error);
        ((ResultCallback) source).success(result);
    }
}
