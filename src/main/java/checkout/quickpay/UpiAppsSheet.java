/*
 * A bottom sheet that lists the given UPI apps and pays with the one chosen. Choosing happens in
 * the list's click handling, which reaches this sheet through the ActionHandler owner. Pay reads
 * whatever PaymentInitiationData sits in the button's tag, hands it to the callback, then
 * dismisses.
 */
package checkout.quickpay;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.R;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import handler.ActionHandler;

import java.util.List;

/**
 * Bottom sheet listing the UPI apps. A tapped app rides on the pay button's tag as
 * UpiIntentPaymentData; pay hands it to the callback and dismisses the sheet.
 */
public final class UpiAppsSheet extends BottomSheetDialog {
    public final List upiApps;
    public final QuickCheckoutListener callback;
    public MaterialButton payButton;

    public UpiAppsSheet(final Context context, final List upiApps, final QuickCheckoutListener callback) {
        // The style comes from the payment core module's R, while the layout and ids below are
        // named through the app's own R in full.
        super(context, R.style.CFBottomSheetDialog);
        this.upiApps = upiApps;
        this.callback = callback;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(com.lastflightsolution.bharat_kist.R.layout.cf_dialog_upi_apps);
        final RecyclerView appList = this.findViewById(com.lastflightsolution.bharat_kist.R.id.rv_upi_apps);
        this.payButton = this.findViewById(com.lastflightsolution.bharat_kist.R.id.btn_upi_pay);
        // The button stays disabled until something enables it, so a fresh sheet cannot pay before
        // an app is picked.
        this.payButton.setEnabled(false);
        appList.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        // The click listener casts this handler's owner back to UpiAppsSheet.
        appList.setAdapter(new UpiAppAdapter(this.upiApps, new ActionHandler(11, this)));
        // The view passed in is the pay button itself, so its tag is read at click time, not when
        // the sheet was built.
        this.payButton.setOnClickListener(view -> {
            this.callback.onPay((PaymentInitiationData) view.getTag());
            this.dismiss();
        });
    }
}
