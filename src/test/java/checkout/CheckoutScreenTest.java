/*
 * Drives the checkout activity through DispatchRunnable, which takes a target, an integer task
 * code and one argument, and checks what each task leaves in views, dialogs and the SDK stubs. The
 * tasks covered are saved cards (11), the verification dialog (12, then 18 on its callback),
 * payment errors (13) and a seamless payment (28). Several checks read process-wide singletons
 * such as AnalyticsUtil.events, CFPersistence and PaymentSessionStore, so a test sets or clears
 * what it reads before running a task. Work the activity posts to the main looper runs only when
 * idle() drains it.
 */
package checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.payment.dispatch.DispatchRunnable;

import cache.IconCache;

import checkout.quickpay.SavedCardsDialog;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse.SavedCards;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.lastflightsolution.bharat_kist.R;

import dialogs.VerificationCallback;
import dialogs.VerificationDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import plumbing.ChannelHelper;
import session.PaymentSessionStore;

@RunWith(RobolectricTestRunner.class)
public class CheckoutScreenTest {
    /**
     * setup() takes the activity through create, start and resume, and JUnit makes a new test
     * instance per method, so each test starts with its own activity.
     */
    private CashfreeNativeCheckoutActivity activity = Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class).setup().get();

    private static void idle() {
        // Runs the tasks queued on the main looper so that posted UI work has happened before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedCardsShowAndADeletedCardLeavesTheSection() {
        SavedCards first = new SavedCards("c1", "XXXX 1111");
        // Task 11 with two cards builds the saved cards section with one row per card.
        new DispatchRunnable(activity, 11, new SavedCardsResponse(new ArrayList<>(Arrays.asList(first, new SavedCards("c2", "XXXX 2222"))))).run();
        ViewGroup list = (ViewGroup) activity.p.sectionView;
        // A second, empty answer must keep the same section view and, as the count after idle()
        // shows, leave the two rows in place rather than clearing them.
        new DispatchRunnable(activity, 11, new SavedCardsResponse(new ArrayList<>())).run();
        assertSame(list, activity.p.sectionView);
        idle();
        assertEquals(2, list.getChildCount());

        // Closing and cancelling the delete dialog, once each, must dismiss it and delete nothing;
        // each pass taps the first row, so the dialog always holds card c1.
        for (int button : new int[] { R.id.btn_close, R.id.btn_cancel }) {
            list.getChildAt(0).findViewById(R.id.btn_delete_card).performClick();
            SavedCardsDialog dialog = activity.y;
            assertSame(first, dialog.savedCard);
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(2, activity.p.cards.size());

        // A stored payment with a session is needed for the delete to succeed: the gateway stub's
        // callback reports success only when it receives a session.
        PaymentSessionStore.INSTANCE.setPayment(new CFPayment(new CFSession("order1")));
        list.getChildAt(0).findViewById(R.id.btn_delete_card).performClick();
        SavedCardsDialog dialog = activity.y;
        dialog.findViewById(R.id.btn_delete).performClick();
        // The removal is posted, so the row count and visibility are checked only after draining
        // the looper.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.p.cards.size());
        assertEquals(1, list.getChildCount());
        assertEquals("XXXX 2222", ((TextView) list.getChildAt(0).findViewById(R.id.tv_card_number)).getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());

        // Deleting the last card empties the list and hides the whole section with GONE.
        list.getChildAt(0).findViewById(R.id.btn_delete_card).performClick();
        activity.y.findViewById(R.id.btn_delete).performClick();
        assertTrue(activity.p.cards.isEmpty());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void verificationDialogReplacesTheOldOneAndEndsWithTheOrderId() {
        // Task 12 runs on the payment callback, which acts on the wrapped activity; activity.x
        // holds the dialog currently shown.
        CheckoutPaymentCallback callback = new CheckoutPaymentCallback(activity);
        new DispatchRunnable(callback, 12, "Verifying").run();
        Dialog first = activity.x;
        assertTrue(first.isShowing());
        assertEquals(View.GONE, activity.progress.getVisibility());
        // A second message does not update the dialog in place: the first is dismissed and a new
        // dialog carries the new text.
        new DispatchRunnable(callback, 12, "Still verifying").run();
        assertFalse(first.isShowing());
        VerificationDialog dialog = (VerificationDialog) activity.x;
        assertTrue(dialog.isShowing());
        assertEquals("Still verifying", dialog.message);

        // Task 18 on the dialog's callback completes verification: SUCCESS is persisted, the order
        // id of the payment's session reaches the activity and the dialog closes.
        new DispatchRunnable(new VerificationCallback(dialog), 18, new CFDropCheckoutPayment(new CFSession("order9"))).run();
        assertEquals(TxnState.SUCCESS, CFPersistence.getInstance().getStatus());
        assertEquals("order9", activity.verifiedOrderId);
        assertFalse(dialog.isShowing());
    }

    /** Runs task 13 with code; answers the ended event's status, whether the transaction id stays and whether the error reached the activity. */
    private String paymentError(String code) {
        // Cleared first so the last event and the event counts the test checks belong to this call
        // alone.
        AnalyticsUtil.events.clear();
        // A known transaction id, so the result shows whether handling the code cleared it.
        CFPersistence.getInstance().setTxnID("txn");
        activity.failure = null;
        CFErrorResponse error = new CFErrorResponse(code, "message");
        new DispatchRunnable(new CheckoutPaymentCallback(activity), 13, error).run();
        // Every code must end with cfevent_payment_ended as the last recorded event.
        Map.Entry<UserEvents, Map<String, String>> ended = AnalyticsUtil.events.get(AnalyticsUtil.events.size() - 1);
        assertEquals(UserEvents.cfevent_payment_ended, ended.getKey());
        // Example: "cancelled true false" means the ended event's status is cancelled, the
        // transaction id was kept and the error object was not handed to the activity.
        return ended.getValue().get("payment_attempt_status") + " " + (CFPersistence.getInstance().getTxnID() != null) + " " + (activity.failure == error);
    }

    /**
     * Checks both the text and that error display is switched on for the field.
     */
    private static void assertError(TextInputLayout field, String error) {
        assertEquals(error, field.getError());
        assertTrue(field.isErrorEnabled());
    }

    @Test
    public void paymentErrorsReachTheirFieldOrTheActivity() {
        // An invalid UPI id is the only code here that keeps the transaction id; like the other
        // field errors it marks its input and is not passed to the activity.
        assertEquals("cancelled true false", paymentError("invalid_upi_id"));
        assertError(activity.j.upiIdInputLayout, "Please enter a valid upi id.");
        // Field errors log a processing error event before the ended one, two events in all, as
        // checked below for the card number.
        assertEquals(UserEvents.cfevent_payment_processing_error, AnalyticsUtil.events.get(0).getKey());
        assertEquals("cancelled false false", paymentError("INVALID_PHONE"));
        assertError(activity.m.phoneInputLayout, "Phone number given not eligible for payment method");
        assertEquals("cancelled false false", paymentError("invalid_card_holder"));
        assertError(activity.n.cardHolderInputLayout, "Enter valid card holder's name.");
        assertEquals("cancelled false false", paymentError("invalid_card_number"));
        assertError(activity.n.cardNumberInputLayout, "Enter a valid card number.");
        assertEquals(2, AnalyticsUtil.events.size());

        // For a cancellation the ended event's attributes come from the current payment data C:
        // mode UPI_COLLECT is expected as payment_mode UPI and channel COLLECT, and its name
        // becomes payment_method.
        activity.C = new PaymentInitiationData(PaymentMode.UPI_COLLECT);
        activity.C.setName("upi");
        assertEquals("cancelled false false", paymentError("user_cancelled"));
        assertEquals(Arrays.asList("UPI", "COLLECT", "upi"), Arrays.asList(AnalyticsUtil.events.get(0).getValue().get("payment_mode"), AnalyticsUtil.events.get(0).getValue().get("channel"), AnalyticsUtil.events.get(0).getValue().get("payment_method")));
        assertEquals("cancelled false false", paymentError("user_dropped"));
        // Failures, and any code not matched above, go to the activity with status failed and
        // clear the transaction id.
        assertEquals("failed false true", paymentError("payment_failed"));
        assertEquals("failed false true", paymentError("no_such_code"));
        // Codes that are not field errors record only the ended event.
        assertEquals(1, AnalyticsUtil.events.size());
    }

    @Test
    public void upiGridShowsSixAppsAndATapPaysWithThatApp() throws Exception {
        // The intent the activity's UPI app lookup is expected to match; seven apps, com.upi0 to
        // com.upi6, are registered for it.
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        for (int i = 0; i < 7; i++) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.packageName = info.activityInfo.applicationInfo.packageName = "com.upi" + i;
            info.activityInfo.name = "Pay";
            info.nonLocalizedLabel = "UPI " + i;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(upi, info);
        }
        // Rebuilt after registering the apps, since the field's activity queried the package
        // manager before they existed.
        activity = Robolectric.buildActivity(CashfreeNativeCheckoutActivity.class).setup().get();
        idle();
        ViewGroup grid = activity.j.appsGrid;
        // Seven apps resolve but the grid stops at six, in the order registered, so position 2 is
        // com.upi2.
        assertEquals(6, grid.getChildCount());
        assertEquals(6, activity.j.appViews.size());
        View third = grid.getChildAt(2).findViewById(R.id.cv_app);
        assertEquals("com.upi2", third.getTag());
        assertEquals("UPI 2", ((TextView) third.findViewById(R.id.tv_name)).getText().toString());
        // The icon cache sits behind ChannelHelper's shared instance and loads icons on its own
        // executor.
        IconCache cache = (IconCache) ChannelHelper.sharedInstance.delegate;
        // Waiting on an empty task gives the icon loads queued before it their turn before the
        // entry is read.
        cache.executor.submit(() -> { }).get();
        // Entries are keyed by "upi:/" plus the package name.
        assertNotNull(cache.entries.get("upi:/com.upi2"));

        // A tap selects only the tapped tile and replaces the payment data with a UPI_INTENT
        // payment whose id is the app's package.
        third.performClick();
        assertTrue(third.isSelected());
        assertFalse(((View) activity.j.appViews.get(0)).isSelected());
        assertEquals(PaymentMode.UPI_INTENT, activity.C.getPaymentMode());
        assertEquals("com.upi2", activity.C.getId());
    }

    @Test
    public void seamlessPaymentShowsProgressAndLogsAFailure() {
        // A separate activity, set up the same way; task 28 starts a payment on it.
        CFDropSeamlessActivity seamless = Robolectric.buildActivity(CFDropSeamlessActivity.class).setup().get();
        CFUPIPayment payment = new CFUPIPayment(new CFSession("o1"));
        // A payment with a session reaches the gateway stub's doPayment, which stores it, and the
        // progress view is shown.
        new DispatchRunnable(seamless, 28, payment).run();
        assertEquals(View.VISIBLE, seamless.progress.getVisibility());
        assertSame(payment, CFCorePaymentGatewayService.getInstance().payment);

        // Without a session doPayment throws "session is missing": the stored payment stays the
        // first one and the activity logs the exception message under its class name tag.
        new DispatchRunnable(seamless, 28, new CFUPIPayment(null)).run();
        assertSame(payment, CFCorePaymentGatewayService.getInstance().payment);
        assertEquals("session is missing", ShadowLog.getLogsForTag("CFDropSeamlessActivity").get(0).msg);
    }
}
