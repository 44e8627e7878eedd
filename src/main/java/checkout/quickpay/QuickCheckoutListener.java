/*
 * The sheets in this package call one of these from a button click, then dismiss themselves.
 */
package checkout.quickpay;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

/**
 * What a checkout sheet hands to its caller: the selected payment, or the wish to see the other
 * payment modes.
 */
public interface QuickCheckoutListener {
    void onPay(PaymentInitiationData paymentInitiationData);

    void onShowOthers();
}
