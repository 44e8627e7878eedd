/*
 * Binds CFUPIApp items to rows inflated from one layout, each showing the app's radio state,
 * decoded icon and display name. selectedAppId is the only selection state. Every bind compares
 * the row's app id with it, so changing it and rebinding moves the check. Clicks on a row and on
 * its radio go to one QuickPaymentClickListener built from the adapter, radio, position and kind
 * 1.
 */
package checkout.quickpay;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.lastflightsolution.bharat_kist.R;

import handler.ActionHandler;

import java.util.List;

/**
 * Lists the UPI apps; only the app whose id is selectedAppId shows checked.
 */
public final class UpiAppAdapter extends RecyclerView.Adapter {
    public final List upiApps;
    public final ActionHandler actionHandler;
    public String selectedAppId;

    public UpiAppAdapter(final List upiApps, final ActionHandler actionHandler) {
        this.upiApps = upiApps;
        this.actionHandler = actionHandler;
    }

    @Override
    public final int getItemCount() {
        return this.upiApps.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final CFUPIApp app = (CFUPIApp) this.upiApps.get(position);
        final View row = viewHolder.itemView;
        final AppCompatRadioButton radioButton = row.findViewById(R.id.rb_upi_app);
        // With no selection (null), every radio is cleared because equals(null) is false. A null
        // app id would throw NullPointerException.
        radioButton.setChecked(app.getAppId().equals(this.selectedAppId));
        // NO_WRAP matters only when encoding. Malformed base64 throws IllegalArgumentException,
        // and bytes that are not an image make decodeByteArray return null, which leaves the image
        // empty.
        final byte[] icon = Base64.decode(app.getBase64Icon(), Base64.NO_WRAP);
        ((ImageView) row.findViewById(R.id.iv_upi_app)).setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
        ((TextView) row.findViewById(R.id.tv_upi_app)).setText(app.getDisplayName());
        // Rows are recycled, so each bind replaces the row's listener with one holding the current
        // position.
        final QuickPaymentClickListener listener = new QuickPaymentClickListener(this, radioButton, position, 1);
        row.setOnClickListener(listener);
        radioButton.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        // attachToRoot false leaves it to RecyclerView to add the row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cf_item_upi_app, viewGroup, false)) { };
    }
}
