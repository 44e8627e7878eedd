/* Stand-in for the payment SDK's checkout screen: holds the sections, dialogs and payment that the
 * checkout jobs read and write (fields named as they use them) and keeps what is handed to it. */
package com.cashfree.pg.ui.hidden.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIApp;

import checkout.quickpay.SavedCardsDialog;
import dialogs.VerificationDialog;
import payment.UpiIntentPaymentData;
import repository.CheckoutRepository;
import savedcards.SavedCardActionListener;
import savedcards.SavedCardsSection;
import sections.CardSection;
import sections.PhoneSection;
import sections.UpiSection;
import viewmodel.CheckoutViewModel;

public class CashfreeNativeCheckoutActivity extends Activity implements SavedCardActionListener, VerificationDialog.Listener, UpiSection.Listener {
    public CheckoutViewModel g;
    public LinearLayout h;
    public UpiSection j;
    public PhoneSection m;
    public CardSection n;
    public SavedCardsSection p;
    public CFTheme r;
    public Dialog x;
    public SavedCardsDialog y;
    public PaymentInitiationData C;
    public View progress;
    public CFErrorResponse failure;
    public String verifiedOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r = new CFTheme("#6A3FD3", "#202020");
        g = new CheckoutViewModel(new CheckoutRepository());
        h = new LinearLayout(this);
        h.setOrientation(LinearLayout.VERTICAL);
        progress = new ProgressBar(this);
        h.addView(progress);
        j = new UpiSection(h, this);
        m = new PhoneSection(h);
        n = new CardSection(h);
        C = new PaymentInitiationData(PaymentMode.CARD);
        setContentView(h);
    }

    public void o(CFErrorResponse error) {
        failure = error;
    }

    @Override
    public void onDeleteSavedCard(SavedCardsResponse.SavedCards card) {
        y = new SavedCardsDialog(this, card, this);
        y.show();
    }

    @Override
    public void onPVVerified(String orderId) {
        verifiedOrderId = orderId;
    }

    @Override
    public void onUpiAppSelected(CFUPIApp app) {
        C = new UpiIntentPaymentData(PaymentMode.UPI_INTENT, app.getAppId(), app.getBase64Icon(), app.getDisplayName());
    }
}
