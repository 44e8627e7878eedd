/*
 * Binds each QuickCheckoutOption to a row showing a masked number or UPI id, name and mode labels,
 * an icon, and a radio button. Selection lives in two fields. autoSelectFirst makes row 0 selected
 * until the user taps a row, and selectedPosition holds the tapped row. Each bound holder is kept
 * in selectedHolders so that QuickPaymentClickListener can uncheck the rows that are still on
 * screen. Whichever way a row is selected, a PaymentInitiationData built from its option goes into
 * the sheet's pay button tag and the button is enabled.
 */
package checkout.quickpay;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;

import checkoutdata.QuickCheckoutData;
import checkoutdata.QuickCheckoutOption;
import handler.ActionHandler;
import util.TextUtil;

import java.util.HashSet;
import java.util.List;

public final class QuickPaymentAdapter extends RecyclerView.Adapter {
    public final List items;
    public final ActionHandler sheet;
    public final CFTheme theme;
    /**
     * This holds every holder that has been bound. Being a set, a holder that is rebound is stored
     * only once. Nothing in this adapter removes entries.
     */
    public final HashSet selectedHolders;
    /**
     * When true, each bind of position 0 checks that row and fills the pay button's tag. A tap
     * on a row turns it off.
     */
    public boolean autoSelectFirst;
    /** The tapped row, the only one a bind shows checked; -1 before any tap. */
    public int selectedPosition;

    public QuickPaymentAdapter(final CFTheme theme, final QuickCheckoutData quickCheckoutData, final ActionHandler sheet) {
        this.selectedHolders = new HashSet();
        this.autoSelectFirst = false;
        this.selectedPosition = -1;
        this.theme = theme;
        this.items = quickCheckoutData.options;
        this.sheet = sheet;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final QuickPaymentViewHolder quickPaymentViewHolder = (QuickPaymentViewHolder) viewHolder;
        final List items = this.items;
        final QuickCheckoutOption option = (QuickCheckoutOption) items.get(position);
        final CFNetworkImageView appImg = quickPaymentViewHolder.appImage;
        final TextView appName = quickPaymentViewHolder.appName;
        final TextView appMode = quickPaymentViewHolder.modeLabel;
        final TextView paymentNo = quickPaymentViewHolder.paymentNumber;
        // Example: "9876543210" becomes "98XXXXX210". substring(7, 10) takes the characters at
        // indexes 7 to 9, which are the last three digits of a ten-digit number.
        if (!TextUtil.isEmpty(option.phoneNo)) {
            // Show only the first two and the last three digits of the phone number
            final String phoneNo = option.phoneNo;
            paymentNo.setText(phoneNo.substring(0, 2) + "XXXXX" + phoneNo.substring(7, 10));
            paymentNo.setVisibility(View.VISIBLE);
        }
        else if (option.paymentMode == PaymentMode.UPI_COLLECT) {
            // Shorten a long UPI id to its first and last four characters, keeping the handle
            String vpa = option.id;
            // Example: "abcdefghijkl@okbank" has a 12-character local part, so it becomes
            // "abcd...ijkl@okbank". A local part of 11 characters or fewer is kept whole. Only the
            // text between the first and second "@" is kept as the handle. An id with no "@" gets
            // no handle appended.
            final String[] split = vpa.split("@");
            if (split.length != 0) {
                String s;
                if (split[0].length() > 11) {
                    s = split[0].substring(0, 4) + "..." + split[0].substring(split[0].length() - 4);
                }
                else {
                    s = "" + split[0];
                }
                vpa = s;
                if (split.length > 1) {
                    vpa = s + "@" + split[1];
                }
            }
            paymentNo.setText(vpa);
            paymentNo.setVisibility(View.VISIBLE);
        }
        else {
            paymentNo.setVisibility(View.GONE);
        }
        // UPI collect rows have no app name, so the mode title takes the name slot and the
        // separate mode label is hidden.
        if (option.paymentMode == PaymentMode.UPI_COLLECT) {
            appMode.setVisibility(View.GONE);
            appName.setText(quickPaymentViewHolder.titleForMode(option.paymentMode));
        }
        else {
            appMode.setVisibility(View.VISIBLE);
            appMode.setText(quickPaymentViewHolder.titleForMode(option.paymentMode));
            appName.setText(option.name);
        }
        final PaymentMode mode = option.paymentMode;
        // UPI intent rows use the icon embedded as Base64 in the option. Every other mode loads
        // imageUrl with a tinted placeholder chosen below.
        if (mode == PaymentMode.UPI_INTENT) {
            final String base64Icon = option.base64Icon;
            if (base64Icon != null) {
                // If the icon is null, the image is left as it was.
                final byte[] decode = Base64.decode(base64Icon, Base64.NO_WRAP);
                appImg.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
            }
        }
        else {
            final String imageUrl = option.imageUrl;
            final int iconRes;
            // The placeholder icon is chosen by mode. Any mode not listed falls back to the UPI
            // icon.
            switch (mode) {
                case UPI_COLLECT:
                    iconRes = R.drawable.cf_ic_upi;
                    break;
                case WALLET:
                    iconRes = R.drawable.cf_ic_wallet;
                    break;
                case PAY_LATER:
                    iconRes = R.drawable.cf_ic_pay_later;
                    break;
                case NET_BANKING:
                    iconRes = R.drawable.cf_ic_bank_placeholder;
                    break;
                default:
                    iconRes = R.drawable.cf_ic_upi;
                    break;
            }
            final Resources resources = quickPaymentViewHolder.itemView.getResources();
            final Drawable placeholder = resources.getDrawable(iconRes, null);
            final int tintColor = Color.parseColor(quickPaymentViewHolder.theme.getNavigationBarBackgroundColor());
            if (placeholder != null) {
                placeholder.setTintList(ColorStateList.valueOf(tintColor));
            }
            appImg.loadUrl(imageUrl, placeholder);
        }
        // Holders are recycled, so each bind resets the radio: only the tapped position shows as
        // checked.
        quickPaymentViewHolder.radioButton.setChecked(position == this.selectedPosition);
        // This runs after the line above so that auto-selection wins for row 0. It also rewrites
        // the pay button's tag each time row 0 is rebound, until a tap clears the flag.
        if (this.autoSelectFirst && position == 0) {
            quickPaymentViewHolder.radioButton.setChecked(true);
            // These are the same fields, in the same order, that QuickPaymentClickListener copies,
            // so the pay data does not depend on how the row was chosen.
            final QuickCheckoutOption firstOption = (QuickCheckoutOption) items.get(position);
            final PaymentInitiationData paymentInitiationData = new PaymentInitiationData(firstOption.paymentMode);
            paymentInitiationData.setName(firstOption.name);
            paymentInitiationData.setCode(firstOption.code);
            paymentInitiationData.setPhoneNo(firstOption.phoneNo);
            paymentInitiationData.setId(firstOption.id);
            final QuickCheckoutSheet checkoutSheet = (QuickCheckoutSheet) this.sheet.owner;
            checkoutSheet.payButton.setTag(paymentInitiationData);
            checkoutSheet.payButton.setEnabled(true);
        }
        // Kind 0 sends the click to the quick-payment path. The position is captured at bind time.
        quickPaymentViewHolder.appLayout.setOnClickListener(new QuickPaymentClickListener(this, quickPaymentViewHolder, position, 0));
        this.selectedHolders.add(quickPaymentViewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The row is inflated without a parent, so its root layout params from XML are not applied
        // against the list.
        return new QuickPaymentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(com.lastflightsolution.bharat_kist.R.layout.cf_dialog_item_quick_payment_mode, null), this.theme);
    }
}
