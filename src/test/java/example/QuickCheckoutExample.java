/*
 * A Robolectric test used as a usage sample: it asserts nothing, and its only output is the line
 * printed from onPay.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import checkout.quickpay.QuickCheckoutListener;
import checkout.quickpay.QuickCheckoutSheet;

import checkoutdata.QuickCheckoutData;
import checkoutdata.QuickCheckoutOption;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.lastflightsolution.bharat_kist.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part: opens the quick checkout sheet in an activity with two saved options, taps the
 * second one, presses pay and prints what the sheet's listener received.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickCheckoutExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Options in display order; the first is selected when the sheet opens.
        QuickCheckoutData options = new QuickCheckoutData(Arrays.asList(
                new QuickCheckoutOption(PaymentMode.UPI_COLLECT, "UPI", "upi", null, "shopper@okbank", null, null),
                new QuickCheckoutOption(PaymentMode.WALLET, "PhonePe", "phonepe", "9876543210", "wallet-42", null, null)));
        // The amount and currency are passed as strings; the theme colours are the navigation bar
        // background, then the primary text.
        QuickCheckoutSheet sheet = new QuickCheckoutSheet(activity, options, new OrderDetails("499.00", "INR"), new CFTheme("#6A3FD3", "#202020"), new QuickCheckoutListener() {
            @Override
            public void onPay(PaymentInitiationData data) {
                System.out.println("Pay with " + data.getPaymentMode() + " " + data.getName() + " " + data.getId());
            }

            @Override
            public void onShowOthers() {
                System.out.println("Show other payment modes");
            }
        });
        sheet.show();
        // Without draining the main looper the sheet's list has no rows to tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Selects the wallet row by tapping its container.
        sheet.appList.getChildAt(1).findViewById(R.id.quick_checkout_app).performClick();
        // Prints "Pay with WALLET PhonePe wallet-42", and the sheet then dismisses itself.
        sheet.payButton.performClick();
    }
}
