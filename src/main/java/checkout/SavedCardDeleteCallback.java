/*
 * Holds the checkout activity that task 14 acts on. CardDeleteHandler builds one per deleted card.
 */
package checkout;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

/**
 * Target of task 14, which takes a deleted card off the activity.
 */
public final class SavedCardDeleteCallback {
    public final CashfreeNativeCheckoutActivity activity;

    public SavedCardDeleteCallback(CashfreeNativeCheckoutActivity activity) {
        this.activity = activity;
    }
}
