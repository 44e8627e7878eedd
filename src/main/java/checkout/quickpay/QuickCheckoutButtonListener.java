/*
 * One listener class serves both quick checkout buttons, telling them apart by kind, and reports
 * through the sheet's callback before closing the sheet.
 */
package checkout.quickpay;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

/**
 * The quick checkout sheet's buttons. Kind 0 is "show others"; any other kind pays with the
 * PaymentInitiationData in the pay button's tag. Both dismiss the sheet.
 */
public final class QuickCheckoutButtonListener implements View.OnClickListener {
    public final QuickCheckoutSheet sheet;
    public final int kind;

    public QuickCheckoutButtonListener(final QuickCheckoutSheet sheet, final int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        if (kind == 0) {
            sheet.callback.onShowOthers();
        }
        else {
            // The tag must hold a PaymentInitiationData or be null; null goes on to onPay as is.
            sheet.callback.onPay((PaymentInitiationData) sheet.payButton.getTag());
        }
        // Dismissal comes after the callback, so the callback runs while the sheet is still
        // showing.
        sheet.dismiss();
    }
}
