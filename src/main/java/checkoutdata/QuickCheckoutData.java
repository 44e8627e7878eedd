/*
 * Holds the option list as given, without copying it.
 */
package checkoutdata;

import java.util.List;

/**
 * The saved options a quick checkout offers.
 */
public final class QuickCheckoutData {
    public final List<QuickCheckoutOption> options;

    public QuickCheckoutData(List<QuickCheckoutOption> options) {
        this.options = options;
    }
}
