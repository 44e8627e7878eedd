/*
 * Inflates the UPI layout, finds its app grid and UPI id field, and asks CFUPIUtil.a for the
 * installed UPI apps, passing itself as the callback. The fetched list is posted to the main
 * thread as task 22 of DispatchRunnable. UpiAppClickListener later reads appViews and listener
 * when an app is tapped.
 */
package sections;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.gridlayout.widget.GridLayout;

import app.payment.dispatch.DispatchRunnable;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.lastflightsolution.bharat_kist.R;

import java.util.ArrayList;

/**
 * UPI on the checkout screen: a UPI id field and a grid of the UPI apps installed, which task 22
 * fills once they are known.
 */
public final class UpiSection implements CFUPIUtil.UPIAppsCallback {
    public final LayoutInflater inflater;
    public final View rootView;
    public final GridLayout appsGrid;
    public final TextInputLayout upiIdInputLayout;
    public final ArrayList appViews = new ArrayList();
    public final Listener listener;

    public UpiSection(ViewGroup parent, Listener listener) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(parent.getContext());
        // Inflated unattached; the explicit addView below puts it in parent after its children
        // have been looked up.
        this.rootView = inflater.inflate(R.layout.cf_section_upi, parent, false);
        this.appsGrid = rootView.findViewById(R.id.gl_upi_apps);
        this.upiIdInputLayout = rootView.findViewById(R.id.til_upi_id);
        parent.addView(rootView);
        CFUPIUtil.a(parent.getContext(), this);
    }

    @Override
    public void onUPIAppsFetched(ArrayList apps) {
        // A new Handler on the main Looper, so task 22 runs on the UI thread whichever thread
        // delivered the apps.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 22, apps));
    }

    /** Takes the app chosen in the grid, to pay by UPI intent. */
    public interface Listener {
        void onUpiAppSelected(CFUPIApp app);
    }
}
