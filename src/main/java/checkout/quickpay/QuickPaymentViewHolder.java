/*
 * Holds one quick-checkout row's views and colours them once, when the holder is created. Text
 * takes the theme's primary text colour. The radio is tinted with the navigation bar colour when
 * checked and gray when unchecked. titleForMode gives the mode label text that QuickPaymentAdapter
 * shows on each bind.
 */
package checkout.quickpay;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.lastflightsolution.bharat_kist.R;

import java.util.Locale;

public final class QuickPaymentViewHolder extends RecyclerView.ViewHolder implements SelectableHolder {
    public final RelativeLayout appLayout;
    public final CFNetworkImageView appImage;
    public final TextView appName;
    public final TextView paymentNumber;
    public final TextView modeLabel;
    public final AppCompatRadioButton radioButton;
    public final CFTheme theme;

    public QuickPaymentViewHolder(final View view, final CFTheme theme) {
        super(view);
        this.appLayout = view.findViewById(R.id.quick_checkout_app);
        this.appImage = view.findViewById(R.id.app_img);
        this.appName = view.findViewById(R.id.app_name);
        this.paymentNumber = view.findViewById(R.id.tv_payment_no);
        this.modeLabel = view.findViewById(R.id.app_mode);
        this.radioButton = view.findViewById(R.id.rb_quick_checkout);
        this.theme = theme;
        final int[] radioColors = { Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY };
        final int textColor = Color.parseColor(theme.getPrimaryTextColor());
        // The states are listed in the same order as radioColors: checked, then unchecked.
        final int[][] states = { { android.R.attr.state_checked }, { -android.R.attr.state_checked } };
        this.appName.setTextColor(textColor);
        this.paymentNumber.setTextColor(textColor);
        this.modeLabel.setTextColor(textColor);
        final ColorStateList colorStateList = new ColorStateList(states, radioColors);
        this.radioButton.setButtonTintList(colorStateList);
    }

    public final String titleForMode(final PaymentMode paymentMode) {
        // The switch is on the enum's ordinal, not on its constants. The default branch and cases
        // 4 and 5 all return the same upper-cased UPI title. Locale.ROOT keeps the upper-casing
        // the same on every device locale.
        switch (paymentMode.ordinal()) {
            default: {
                return this.itemView.getResources().getString(R.string.cf_title_upi).toUpperCase(Locale.ROOT);
            }
            case 7: {
                return this.itemView.getResources().getString(R.string.cf_title_pay_later);
            }
            case 6: {
                return this.itemView.getResources().getString(R.string.cf_title_wallet);
            }
            case 5:
            case 4: {
                return this.itemView.getResources().getString(R.string.cf_title_upi).toUpperCase(Locale.ROOT);
            }
            case 2: {
                return this.itemView.getResources().getString(R.string.cf_title_nb);
            }
        }
    }
}
