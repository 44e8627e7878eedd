/*
 * Created for one app of the UPI grid and set on its card. A tap updates the selection across all
 * of the section's cards and then reports the app through the section's listener.
 */
package upi;

import android.view.View;

import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.ArrayList;

import sections.UpiSection;

/**
 * A tap on an app of the UPI grid: that card is marked chosen, the others not, and the app goes to
 * the checkout.
 */
public final class UpiAppClickListener implements View.OnClickListener {
    public final UpiSection section;
    public final CFUPIApp app;
    public final ArrayList apps;
    public final int kind;

    public UpiAppClickListener(UpiSection section, CFUPIApp app, ArrayList apps, int kind) {
        this.section = section;
        this.app = app;
        this.apps = apps;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Compares by identity, so only the tapped view ends up selected, even among cards that
        // look alike.
        for (Object card : section.appViews) {
            ((View) card).setSelected(card == view);
        }
        section.listener.onUpiAppSelected(app);
    }
}
