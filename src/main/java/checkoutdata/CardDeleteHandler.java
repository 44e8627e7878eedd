/*
 * Bound to one activity and one instrument id. RepositoryCallback calls onDeleted when a kind 16
 * repository answer is true.
 */
package checkoutdata;

import app.payment.dispatch.DispatchRunnable;

import checkout.SavedCardDeleteCallback;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

/**
 * Takes a deleted card off the checkout screen: task 14 runs on the UI thread.
 */
public final class CardDeleteHandler {
    public final CashfreeNativeCheckoutActivity activity;
    public final String instrumentID;

    public CardDeleteHandler(CashfreeNativeCheckoutActivity activity, String instrumentID) {
        this.activity = activity;
        this.instrumentID = instrumentID;
    }

    public void onDeleted() {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
        // it. The instrument id goes along as the task's argument.
        activity.runOnUiThread(new DispatchRunnable(new SavedCardDeleteCallback(activity), 14, instrumentID));
    }
}
