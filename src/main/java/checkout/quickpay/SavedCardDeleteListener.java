/*
 * Handles the buttons of the saved-card dialog, choosing the action by kind. Kinds 0 and 1 only
 * dismiss the dialog. Any other kind asks the gateway service to delete the dialog's saved card,
 * using the payment session stored in PaymentSessionStore. The result goes through a
 * RepositoryCallback that wraps a CardDeleteHandler bound to the checkout activity and the card's
 * instrument id. That delete path returns without dismissing the dialog.
 */
package checkout.quickpay;

import android.view.View;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import callback.RepositoryCallback;
import checkoutdata.CardDeleteHandler;
import repository.CheckoutRepository;
import savedcards.SavedCardActionListener;
import session.PaymentSessionStore;
import viewmodel.CheckoutViewModel;

public final class SavedCardDeleteListener implements View.OnClickListener {
    public final SavedCardsDialog dialog;
    public final int kind;

    public SavedCardDeleteListener(final SavedCardsDialog savedCardsDialog, final int kind) {
        this.kind = kind;
        this.dialog = savedCardsDialog;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                final SavedCardActionListener listener = this.dialog.listener;
                final SavedCardsResponse.SavedCards savedCard = this.dialog.savedCard;
                // The dialog's listener must be a CashfreeNativeCheckoutActivity, since its view
                // model and repository are taken from it for the callback.
                final CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) listener;
                final String instrumentID = savedCard.getInstrumentID();
                final CheckoutViewModel viewModel = activity.g;
                final CardDeleteHandler deleteHandler = new CardDeleteHandler(activity, instrumentID);
                final CheckoutRepository checkoutRepository = viewModel.repository;
                final CFPayment payment = PaymentSessionStore.INSTANCE.getPayment();
                // The callback connects the repository with the handler that receives the delete
                // result for this instrument id.
                final RepositoryCallback repositoryCallback = new RepositoryCallback(checkoutRepository, deleteHandler, 16, false);
                // The stored session's token and the card's instrument id identify the card. The
                // outcome arrives later through repositoryCallback, not as a return value.
                CFCorePaymentGatewayService.getInstance().deleteSavedCard(payment.getCfSession(), instrumentID, repositoryCallback);
                return;
            }
        }
        this.dialog.dismiss();
    }
}
