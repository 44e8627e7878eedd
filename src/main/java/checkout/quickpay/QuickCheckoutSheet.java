/*
 * Builds the quick-checkout bottom sheet: it finds the views in its layout, colours them from the
 * theme, and fills the list with a QuickPaymentAdapter. The pay button starts disabled and carries
 * no tag. It is enabled only when the adapter (auto-selecting row 0 or handling a tap) stores the
 * chosen payment data in its tag. The adapter reaches this sheet through the ActionHandler created
 * here, whose owner it casts back to QuickCheckoutSheet. Both buttons share one listener class,
 * told apart by a kind number.
 */
package checkout.quickpay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import checkoutdata.QuickCheckoutData;
import handler.ActionHandler;
import ui.ThemeUtil;

public final class QuickCheckoutSheet extends BottomSheetDialog {
    public final QuickCheckoutData paymentData;
    public final CFTheme theme;
    public final QuickCheckoutListener callback;
    public final OrderDetails orderDetails;
    public RecyclerView appList;
    public TextView messageView;
    public TextView titleView;
    public MaterialButton payButton;
    public TextView othersButton;

    public QuickCheckoutSheet(final Context context, final QuickCheckoutData paymentData, final OrderDetails orderDetails, final CFTheme theme, final QuickCheckoutListener callback) {
        super(context, R.style.CFBottomSheetDialog);
        this.paymentData = paymentData;
        this.orderDetails = orderDetails;
        this.theme = theme;
        this.callback = callback;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(com.lastflightsolution.bharat_kist.R.layout.cf_dialog_quick_checkout);
        this.appList = this.findViewById(com.lastflightsolution.bharat_kist.R.id.rv_quick_checkout);
        this.othersButton = this.findViewById(com.lastflightsolution.bharat_kist.R.id.tv_show_others);
        this.payButton = this.findViewById(com.lastflightsolution.bharat_kist.R.id.btn_pay);
        this.titleView = this.findViewById(com.lastflightsolution.bharat_kist.R.id.tv_quick_title);
        this.messageView = this.findViewById(com.lastflightsolution.bharat_kist.R.id.tv_quick_message);
        // Paying needs a chosen option in the button's tag, so the button stays off until the
        // adapter or a row tap enables it.
        this.payButton.setEnabled(false);
        final ActionHandler selectionHandler = new ActionHandler(10, this);
        // The first colour is used in the enabled state and the second, gray, in the disabled
        // state. Color.parseColor throws IllegalArgumentException if the theme string is not a
        // valid colour.
        final int[] primaryTextColors = { Color.parseColor(this.theme.getPrimaryTextColor()), Color.GRAY };
        final ColorStateList textColors = new ColorStateList(new int[][] { { android.R.attr.state_enabled }, { -android.R.attr.state_enabled } }, primaryTextColors);
        final QuickPaymentAdapter adapter = new QuickPaymentAdapter(this.theme, this.paymentData, selectionHandler);
        this.appList.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        this.appList.setAdapter(adapter);
        // This is set after setAdapter, but rows are bound later, on the RecyclerView's layout
        // pass, so the first bind of row 0 still sees it and selects that row.
        adapter.autoSelectFirst = true;
        ThemeUtil.stylePayButton(this.payButton, this.orderDetails, this.theme);
        // The "others" text uses the navigation bar colour while enabled and gray while disabled,
        // which is the same pairing the row radio buttons use.
        this.othersButton.setTextColor(new ColorStateList(new int[][] { { android.R.attr.state_enabled }, { -android.R.attr.state_enabled } }, new int[] { Color.parseColor(this.theme.getNavigationBarBackgroundColor()), Color.GRAY }));
        this.titleView.setTextColor(textColors);
        this.messageView.setTextColor(textColors);
        final Resources resources = this.getContext().getResources();
        // This loads the divider with the dialog context's theme. If it comes back null, the
        // decoration keeps the platform's default divider.
        final Drawable drawable = resources.getDrawable(com.lastflightsolution.bharat_kist.R.drawable.cf_quick_checkout_divider, this.getContext().getTheme());
        final DividerItemDecoration divider = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        this.appList.addItemDecoration(divider);
        // Kind 0 is given to the "show others" text and kind 1 to the pay button.
        this.othersButton.setOnClickListener(new QuickCheckoutButtonListener(this, 0));
        this.payButton.setOnClickListener(new QuickCheckoutButtonListener(this, 1));
    }
}
