/*
 * Styles the checkout pay button from the order and theme: a label with currency and amount, white
 * text, and a background tint keyed on the enabled state.
 */
package ui;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.google.android.material.button.MaterialButton;

public final class ThemeUtil {
    /**
     * The pay button shows the order amount, in the theme's colour while enabled and grey while
     * disabled.
     */
    public static void stylePayButton(MaterialButton button, OrderDetails orderDetails, CFTheme theme) {
        button.setText("Pay " + orderDetails.getOrderCurrency() + " " + orderDetails.getOrderAmount());
        button.setTextColor(Color.WHITE);
        // The first matching state set wins: an enabled button gets the theme's navigation bar
        // colour, and the negated attribute matches a disabled button, which gets grey.
        button.setBackgroundTintList(new ColorStateList(new int[][] { { android.R.attr.state_enabled }, { -android.R.attr.state_enabled } },
                new int[] { Color.parseColor(theme.getNavigationBarBackgroundColor()), Color.GRAY }));
    }
}
