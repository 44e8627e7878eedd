/*
 * A Runnable tied to one checkout activity. It changes a view, so it must run on the UI thread.
 */
package checkout;

import android.view.View;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

/**
 * Run on the UI thread when the checkout has an answer: its progress view goes away.
 */
public final class CheckoutUiTask implements Runnable {
    public final CashfreeNativeCheckoutActivity activity;
    public final int kind;

    public CheckoutUiTask(CashfreeNativeCheckoutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // GONE also frees the view's layout space, unlike INVISIBLE. Running the task twice leaves
        // the same result.
        activity.progress.setVisibility(View.GONE);
    }
}
