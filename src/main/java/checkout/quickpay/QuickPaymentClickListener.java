/*
 * Handles row taps for two adapters, choosing the path by kind: 0 means a QuickPaymentAdapter row,
 * and any other value means a UpiAppAdapter row. On both paths the tapped radio is checked, the
 * adapter's selection is updated, payment data for the row goes into the owning sheet's pay button
 * tag, and that button is enabled. The adapter and target are untyped, so each path casts them to
 * the types its kind expects.
 */
package checkout.quickpay;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;

import checkoutdata.QuickCheckoutOption;
import handler.ActionHandler;
import payment.UpiIntentPaymentData;

import java.util.HashSet;

public final class QuickPaymentClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object target;
    public final int position;
    public final int kind;

    public QuickPaymentClickListener(final RecyclerView.Adapter adapter, final Object target, final int position, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                break;
            default:
                // UPI app path. It stores the chosen app id on the adapter and asks for a full
                // rebind, then tags the UpiAppsSheet's pay button with intent data for that app.
                final UpiAppAdapter upiAppAdapter = (UpiAppAdapter) adapter;
                final AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) target;
                appCompatRadioButton.setChecked(true);
                upiAppAdapter.selectedAppId = ((CFUPIApp) upiAppAdapter.upiApps.get(position)).getAppId();
                upiAppAdapter.notifyDataSetChanged();
                final CFUPIApp cfupiApp = (CFUPIApp) upiAppAdapter.upiApps.get(position);
                final ActionHandler actionHandler = upiAppAdapter.actionHandler;
                final String appID = cfupiApp.getAppId();
                final String base64Icon = cfupiApp.getBase64Icon();
                final String displayName = cfupiApp.getDisplayName();
                final UpiAppsSheet upiAppsSheet = (UpiAppsSheet) actionHandler.owner;
                upiAppsSheet.payButton.setTag(new UpiIntentPaymentData(PaymentMode.UPI_INTENT, appID, base64Icon, displayName));
                upiAppsSheet.payButton.setEnabled(true);
                return;
        }
        final QuickPaymentAdapter quickPaymentAdapter = (QuickPaymentAdapter) adapter;
        final QuickPaymentViewHolder quickPaymentViewHolder = (QuickPaymentViewHolder) target;
        quickPaymentViewHolder.radioButton.setChecked(true);
        // Clearing the flag stops later binds of row 0 from re-checking it and overwriting the pay
        // button's tag with the first option.
        quickPaymentAdapter.autoSelectFirst = false;
        quickPaymentAdapter.selectedPosition = position;
        // Only one payment mode stays checked: clear every other bound holder
        for (final SelectableHolder selectableHolder : (HashSet<SelectableHolder>) quickPaymentAdapter.selectedHolders) {
            if (selectableHolder != quickPaymentViewHolder) {
                ((QuickPaymentViewHolder) selectableHolder).radioButton.setChecked(false);
            }
        }
        final ActionHandler sheet = quickPaymentAdapter.sheet;
        // This builds the same PaymentInitiationData as the auto-select branch in
        // QuickPaymentAdapter.onBindViewHolder, read from the tapped position.
        final QuickCheckoutOption option = (QuickCheckoutOption) quickPaymentAdapter.items.get(position);
        final PaymentInitiationData paymentInitiationData = new PaymentInitiationData(option.paymentMode);
        paymentInitiationData.setName(option.name);
        paymentInitiationData.setCode(option.code);
        paymentInitiationData.setPhoneNo(option.phoneNo);
        paymentInitiationData.setId(option.id);
        final QuickCheckoutSheet checkoutSheet = (QuickCheckoutSheet) sheet.owner;
        checkoutSheet.payButton.setTag(paymentInitiationData);
        checkoutSheet.payButton.setEnabled(true);
    }
}
