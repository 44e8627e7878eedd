/*
 * Tests the quick checkout sheet and the UPI apps sheet on a plain Robolectric activity, reading
 * their views directly. show() builds a sheet from the given options with a fixed 10.00 INR order
 * and theme, shows it and drains the main looper so the rows exist before any is read. Both sheets
 * report to one listener that appends to received, so its contents and order tell which callbacks
 * ran. Options are built from mode, name, code, phone number, id, image URI and Base64 icon, in
 * that order.
 */
package checkout.quickpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.lastflightsolution.bharat_kist.R;

import checkoutdata.QuickCheckoutData;
import checkoutdata.QuickCheckoutOption;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import payment.UpiIntentPaymentData;

@RunWith(RobolectricTestRunner.class)
public class QuickCheckoutSheetTest {
    private static final CFTheme THEME = new CFTheme("#6A3FD3", "#202020");
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Records listener calls in order: the PaymentInitiationData for onPay, the string "others"
     * for onShowOthers.
     */
    private final List<Object> received = new ArrayList<>();
    private final QuickCheckoutListener listener = new QuickCheckoutListener() {
        @Override
        public void onPay(PaymentInitiationData data) {
            received.add(data);
        }

        @Override
        public void onShowOthers() {
            received.add("others");
        }
    };

    private QuickCheckoutSheet show(QuickCheckoutOption... options) {
        QuickCheckoutSheet sheet = new QuickCheckoutSheet(activity, new QuickCheckoutData(Arrays.asList(options)), new OrderDetails("10.00", "INR"), THEME, listener);
        sheet.show();
        // Drains posted show and layout work so the list's rows exist before the test reads
        // appList.
        idle();
        return sheet;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Encodes a 4 by 4 PNG as Base64 without line breaks, the form the sheets take for an app
     * icon.
     */
    private static String icon() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void firstRowIsSelectedAndATapMovesTheSelection() {
        QuickCheckoutOption upi = new QuickCheckoutOption(PaymentMode.UPI_COLLECT, "UPI", "upi", null, "abcdefghijkl@bank", null, null);
        QuickCheckoutOption wallet = new QuickCheckoutOption(PaymentMode.WALLET, "PhonePe", "phonepe", "9876543210", "w1", null, null);
        QuickCheckoutSheet sheet = show(upi, wallet);
        assertEquals(2, sheet.appList.getChildCount());
        RadioButton first = sheet.appList.getChildAt(0).findViewById(R.id.rb_quick_checkout);
        RadioButton second = sheet.appList.getChildAt(1).findViewById(R.id.rb_quick_checkout);
        // Before any tap, the first option is checked, pay is enabled and pay's tag is payment
        // data copied from that option.
        assertTrue(first.isChecked());
        assertTrue(sheet.payButton.isEnabled());
        PaymentInitiationData tag = (PaymentInitiationData) sheet.payButton.getTag();
        assertEquals(Arrays.asList(upi.paymentMode, upi.name, upi.code, upi.phoneNo, upi.id), Arrays.asList(tag.getPaymentMode(), tag.getName(), tag.getCode(), tag.getPhoneNo(), tag.getId()));

        // Tapping the row container, not the radio button, moves the check and the pay tag to the
        // wallet option.
        sheet.appList.getChildAt(1).findViewById(R.id.quick_checkout_app).performClick();
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
        tag = (PaymentInitiationData) sheet.payButton.getTag();
        assertEquals(Arrays.asList(wallet.paymentMode, wallet.name, wallet.code, wallet.phoneNo, wallet.id), Arrays.asList(tag.getPaymentMode(), tag.getName(), tag.getCode(), tag.getPhoneNo(), tag.getId()));

        // Scrolling recycles each row's holder for the other position.
        View firstRow = sheet.appList.getChildAt(0);
        View secondRow = sheet.appList.getChildAt(1);
        // Binding the second row's holder at position 0 and the first's at 1 must move the checks
        // with the position, not with the view, and leave the selected data as the same object.
        sheet.appList.getAdapter().bindViewHolder(sheet.appList.getChildViewHolder(secondRow), 0);
        sheet.appList.getAdapter().bindViewHolder(sheet.appList.getChildViewHolder(firstRow), 1);
        assertFalse(second.isChecked());
        assertTrue(first.isChecked());
        assertSame(tag, sheet.payButton.getTag());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void rowsShowTheirOptionAndLoadTheirIcon() throws Exception {
        // A real PNG file, so the pay later row has an image URI that loads.
        File image = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(Base64.decode(icon(), Base64.NO_WRAP));
        }
        QuickCheckoutSheet sheet = show(
                new QuickCheckoutOption(PaymentMode.UPI_COLLECT, "saved", "upi", null, "abcdefghijkl@bank", null, null),
                new QuickCheckoutOption(PaymentMode.WALLET, "PhonePe", "phonepe", "987654321099", "w1", "file:/missing.png", null),
                new QuickCheckoutOption(PaymentMode.UPI_INTENT, "GPay", "gpay", null, "g1", null, icon()),
                new QuickCheckoutOption(PaymentMode.PAY_LATER, "Simpl", "simpl", null, "p1", image.toURI().toString(), null));
        View upi = sheet.appList.getChildAt(0);
        assertEquals("UPI", text(upi, R.id.app_name));
        assertEquals(View.GONE, upi.findViewById(R.id.app_mode).getVisibility());
        // A UPI id keeps its first four characters, then "...", then the last four before the "@"
        // and the domain: abcdefghijkl@bank reads abcd...ijkl@bank.
        assertEquals("abcd...ijkl@bank", text(upi, R.id.tv_payment_no));

        View wallet = sheet.appList.getChildAt(1);
        assertEquals("PhonePe", text(wallet, R.id.app_name));
        assertEquals("Wallet", text(wallet, R.id.app_mode));
        // The phone number is masked from its first ten digits: 987654321099 gives 9876543210,
        // shown as 98, five X, then 210.
        assertEquals("98XXXXX210", text(wallet, R.id.tv_payment_no));
        ImageView payLater = sheet.appList.getChildAt(3).findViewById(R.id.app_img);
        // The file loads asynchronously; this polls up to 100 times, 20 ms apart, until the
        // drawable no longer comes from a resource (id -1).
        for (int i = 0; i < 100 && shadowOf(payLater.getDrawable()).getCreatedFromResId() != -1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(-1, shadowOf(payLater.getDrawable()).getCreatedFromResId());
        Drawable placeholder = ((ImageView) wallet.findViewById(R.id.app_img)).getDrawable();
        // A URI that does not load leaves the wallet placeholder drawable in place.
        assertEquals(com.cashfree.pg.core.R.drawable.cf_ic_wallet, shadowOf(placeholder).getCreatedFromResId());

        View intent = sheet.appList.getChildAt(2);
        // A UPI intent option has no payment number, so that line is hidden, and its Base64 icon
        // supplies the image.
        assertEquals(View.GONE, intent.findViewById(R.id.tv_payment_no).getVisibility());
        assertTrue(((ImageView) intent.findViewById(R.id.app_img)).getDrawable() != null);
    }

    @Test
    public void upiIdsShortenAndModesHaveTheirTitles() {
        QuickCheckoutSheet sheet = show(
                new QuickCheckoutOption(PaymentMode.UPI_COLLECT, "a", "upi", null, "ab@ok", null, null),
                new QuickCheckoutOption(PaymentMode.UPI_COLLECT, "b", "upi", null, "abcdefghijklmn", null, null));
        // A short id stays as it is; a long one without "@" is cut to its first four and last four
        // characters.
        assertEquals("ab@ok", text(sheet.appList.getChildAt(0), R.id.tv_payment_no));
        assertEquals("abcd...klmn", text(sheet.appList.getChildAt(1), R.id.tv_payment_no));

        // Inflated without a parent only to call titleForMode directly.
        QuickPaymentViewHolder holder = new QuickPaymentViewHolder(LayoutInflater.from(activity).inflate(R.layout.cf_dialog_item_quick_payment_mode, null), THEME);
        List<String> titles = new ArrayList<>();
        for (PaymentMode mode : PaymentMode.values()) {
            titles.add(holder.titleForMode(mode));
        }
        // Titles follow PaymentMode order: only NET_BANKING, WALLET and PAY_LATER have titles of
        // their own, and every other mode reads UPI.
        assertEquals(Arrays.asList("UPI", "UPI", "Net Banking", "UPI", "UPI", "UPI", "Wallet", "Pay Later"), titles);
    }

    @Test
    public void payAndShowOthersGoToTheListenerAndDismiss() {
        QuickCheckoutOption wallet = new QuickCheckoutOption(PaymentMode.WALLET, "PhonePe", "phonepe", "9876543210", "w1", null, null);
        QuickCheckoutSheet sheet = show(wallet);
        // Pay hands the selected data to onPay and dismisses the sheet.
        sheet.payButton.performClick();
        assertEquals("w1", ((PaymentInitiationData) received.get(0)).getId());
        assertFalse(sheet.isShowing());

        // A new sheet, since the first is dismissed; received already holds one entry, so the
        // others call lands at index 1.
        sheet = show(wallet);
        sheet.othersButton.performClick();
        assertEquals("others", received.get(1));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void upiAppsSheetPaysWithTheTappedApp() {
        String icon = icon();
        // Apps are given as package, label and Base64 icon.
        UpiAppsSheet sheet = new UpiAppsSheet(activity, Arrays.asList(new CFUPIApp("com.a", "App A", icon), new CFUPIApp("com.b", "App B", icon)), listener);
        sheet.show();
        idle();
        // Unlike the quick sheet, nothing is selected at first, so pay stays disabled.
        assertFalse(sheet.payButton.isEnabled());
        View list = sheet.findViewById(R.id.rv_upi_apps);
        View second = ((android.view.ViewGroup) list).getChildAt(1);
        assertEquals("App B", text(second, R.id.tv_upi_app));
        ((android.view.ViewGroup) list).getChildAt(0).performClick();
        second.performClick();
        idle();
        assertFalse(((RadioButton) ((android.view.ViewGroup) list).getChildAt(0).findViewById(R.id.rb_upi_app)).isChecked());
        assertTrue(((RadioButton) ((android.view.ViewGroup) list).getChildAt(1).findViewById(R.id.rb_upi_app)).isChecked());
        assertTrue(sheet.payButton.isEnabled());

        sheet.payButton.performClick();
        UpiIntentPaymentData data = (UpiIntentPaymentData) received.get(0);
        // The payment data is a UPI intent one: id is the package, name is the label, and the
        // Base64 icon is carried along.
        assertEquals(Arrays.asList(PaymentMode.UPI_INTENT, "com.b", "App B", icon), Arrays.asList(data.getPaymentMode(), data.getId(), data.getName(), data.base64Icon));
        assertFalse(sheet.isShowing());
    }
}
