/*
 * Binds the payment callback to one checkout activity, fixed at construction, so tasks run later
 * can reach it.
 */
package checkout;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

/**
 * The checkout screen's payment callback; tasks 12 and 13 act on its activity.
 */
public final class CheckoutPaymentCallback {
    public final CashfreeNativeCheckoutActivity activity;

    public CheckoutPaymentCallback(CashfreeNativeCheckoutActivity activity) {
        this.activity = activity;
    }
}
