/*
 * Robolectric tests of the analytics store, driven through DispatchRunnable tasks. Task 23 asks
 * whether events exist, tasks 24 and 25 store payment and user events, and task 26 reads events
 * with their records. Other tests check three things: UPI apps found by the package manager reach
 * a result as maps, a sent event is deleted only on success, and a keyed Mac is built for a named
 * algorithm.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.payment.dispatch.DispatchRunnable;

import com.cashfree.pg.base.d_2;

import crypto.Parameters;
import crypto.PrimitiveBuilder;

import database.AnalyticsDatabaseHelper;

import events.PaymentEventRecord;
import events.UserEventRecord;

import holder.DatabaseHolder;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;

import keys.KeyHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import repository.EventRepository;

import results.ResultCallback;

import sender.EventSender;

import shared.DataHolder;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsStoreTest {
    private final AnalyticsDatabaseHelper helper = new AnalyticsDatabaseHelper(RuntimeEnvironment.getApplication());
    /**
     * The holder's source is the helper, which is the type the record lookups cast it to.
     */
    private final DataHolder holder = new DataHolder(helper, null);
    private final List<Object> received = new ArrayList<>();

    private void storePayment(String id, String environment, long timestamp) {
        // Only id, environment and timestamp vary; every other field is fixed.
        new DispatchRunnable(holder, 24, new PaymentEventRecord(id, environment, "1.0", "app", "r", "2.0", "{}", timestamp, null)).run();
    }

    private void storeUserEvent(String id, String name) {
        // Every user event is stored with timestamp 5.
        new DispatchRunnable(holder, 25, new UserEventRecord(id, name, "wifi", "512", "{}", 5)).run();
    }

    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table);
    }

    @Test
    public void upiAppsReachTheResultAsMaps() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "com.upi";
        info.activityInfo.name = "Pay";
        info.nonLocalizedLabel = "UPI app";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), info);
        ResultCallback result = new ResultCallback() {
            @Override
            public void success(Object apps) {
                received.add(apps);
            }

            @Override
            public void error(String code, String message, Object details) {
                received.add(code);
            }
        };
        new DispatchRunnable(RuntimeEnvironment.getApplication(), 0, new CallbackPair(new UpiAppsHost(new Handler(Looper.getMainLooper())), result)).run();
        // Nothing arrives before the main looper runs, so the answer is posted there rather than
        // given at once.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The result is a list with one map per app: id comes from its package name, and
        // displayName from its label.
        Map app = (Map) ((List) received.get(0)).get(0);
        assertEquals("com.upi", app.get("id"));
        assertEquals("UPI app", app.get("displayName"));
    }

    @Test
    public void eventsAreStoredOnceAndReadOldestFirstWithTheirRecords() {
        d_2 hasEvents = value -> received.add(value);
        // Runs before any store, so the first answer is false.
        new DispatchRunnable(holder, 23, hasEvents).run();
        // An empty id and a null id are both dropped without writing a row.
        storePayment("", "dropped", 1);
        storePayment(null, "dropped", 1);
        // Stored newest first, with timestamps from 121 down to 100, so the read order below comes
        // from timestamps and not from insertion.
        for (int i = 21; i >= 0; i--) {
            storePayment("e" + i, "prod", 100 + i);
        }
        // A repeated id leaves the first row in place: e0 still reads as prod, and 22 rows remain.
        storePayment("e0", "again", 1);
        new DispatchRunnable(holder, 23, hasEvents).run();
        assertEquals(List.of(false, true), received);
        assertEquals(22, rows("PAYMENT_EVENT"));
        // Both identical user events are kept, which gives e0 two primary records.
        storeUserEvent("e0", "opened");
        storeUserEvent("e0", "opened");
        ContentValues exception = new ContentValues();
        exception.put("_id", "e0");
        exception.put("name", "crash");
        exception.put("timestamp", 6);
        // Written straight into USER_EXCEPTION, so it reaches the read only as a secondary record.
        helper.getWritableDatabase().insert("USER_EXCEPTION", null, exception);

        new DispatchRunnable(holder, 26, (channels.EventsCallback) events -> received.add(events)).run();
        List<PaymentEventRecord> events = (List<PaymentEventRecord>) received.get(2);
        // Only 20 of the 22 come back, oldest first: e0 at 100 through e19 at 119, leaving out e20
        // and e21.
        assertEquals(20, events.size());
        assertEquals("e0", events.get(0).id);
        assertEquals("prod", events.get(0).environment);
        assertEquals("e19", events.get(19).id);
        assertEquals(2, events.get(0).primaryRecords.size());
        assertEquals("opened", ((UserEventRecord) events.get(0).primaryRecords.get(0)).name);
        assertEquals("crash", ((UserEventRecord) events.get(0).secondaryRecords.get(0)).name);
        assertTrue(events.get(1).primaryRecords.isEmpty());

        // Without the table, the read delivers nothing, the list stays at three entries, and the
        // failure is logged under CFAnalyticsDatabase.
        helper.getWritableDatabase().execSQL("DROP TABLE PAYMENT_EVENT");
        new DispatchRunnable(holder, 26, (channels.EventsCallback) received::add).run();
        assertEquals(3, received.size());
        assertTrue(ShadowLog.getLogsForTag("CFAnalyticsDatabase").get(0).msg.startsWith("Handled Gracefully"));
    }

    @Test
    public void aSentEventIsDeletedFromEveryTableOnlyOnSuccess() {
        storePayment("e1", "prod", 1);
        storeUserEvent("e1", "opened");
        storeUserEvent("e2", "opened");
        EventSender sender = new EventSender(new DatabaseHolder(new EventRepository(helper)));
        // A false outcome leaves the row in place.
        new CallbackPair(sender, new PaymentEventRecord("e1", null, null, null, null, null, null, 0, null)).b(false);
        assertEquals(1, rows("PAYMENT_EVENT"));
        new CallbackPair(sender, new PaymentEventRecord("e1", null, null, null, null, null, null, 0, null)).b(true);
        assertEquals(0, rows("PAYMENT_EVENT"));
        // Success removes e1 from PAYMENT_EVENT along with its user event, while e2's user event
        // stays.
        assertEquals(1, rows("USER_EVENT"));
    }

    @Test
    public void transformBuildsAKeyedPrimitive() throws Exception {
        Mac mac = (Mac) new CallbackPair(new PrimitiveBuilder(), new Parameters("HmacSHA256")).transform(new KeyHandle(new byte[] { 1, 2, 3 }));
        assertEquals("HmacSHA256", mac.getAlgorithm());
        // HmacSHA256 gives a 32-byte tag; an unknown algorithm name throws
        // NoSuchAlgorithmException out of transform.
        assertEquals(32, mac.doFinal(new byte[] { 4 }).length);
        try {
            new CallbackPair(new PrimitiveBuilder(), new Parameters("NoSuchMac")).transform(new KeyHandle(new byte[] { 1 }));
            fail();
        } catch (NoSuchAlgorithmException expected) {
        }
    }
}
