/*
 * Creates the analytics SQLite database at version 1 with three tables. PAYMENT_EVENT has a
 * primary key on _id. USER_EVENT and USER_EXCEPTION share one column set and have no key, so many
 * rows can carry one payment event's _id.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The analytics store: payment events by id, and the user events and exceptions recorded under a
 * payment event's id.
 */
public final class AnalyticsDatabaseHelper extends SQLiteOpenHelper {
    public AnalyticsDatabaseHelper(Context context) {
        // A null factory means the default cursor factory. Raising the version past 1 makes the
        // platform call onUpgrade with the old and new numbers.
        super(context, "cf_analytics.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only timestamp is an INTEGER column; every other field is stored as TEXT.
        db.execSQL("CREATE TABLE PAYMENT_EVENT (_id TEXT PRIMARY KEY, environment TEXT, sdk_version TEXT, release_version TEXT, source TEXT, request_id TEXT, contexts TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE USER_EVENT (_id TEXT, name TEXT, network_type TEXT, free_ram TEXT, extra_params TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE USER_EXCEPTION (_id TEXT, name TEXT, network_type TEXT, free_ram TEXT, extra_params TEXT, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is one schema version so far.
    }
}
