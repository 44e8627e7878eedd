/*
 * A plain dialog for one saved card. It holds the card and a SavedCardActionListener as fields and
 * shows the card number. Each of its three buttons gets a SavedCardDeleteListener built from the
 * dialog itself plus a kind of 0, 1 or 2.
 */
package checkout.quickpay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.lastflightsolution.bharat_kist.R;

import savedcards.SavedCardActionListener;

/**
 * Asks whether to delete one saved card: close and cancel dismiss it, delete removes the card.
 */
public final class SavedCardsDialog extends Dialog {
    public final SavedCardsResponse.SavedCards savedCard;
    public final SavedCardActionListener listener;

    public SavedCardsDialog(final Context context, final SavedCardsResponse.SavedCards savedCard, final SavedCardActionListener listener) {
        super(context);
        this.savedCard = savedCard;
        this.listener = listener;
    }

    @Override
    protected final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The views looked up below exist only after setContentView, so this order is required;
        // findViewById before it returns null.
        this.setContentView(R.layout.cf_dialog_saved_card);
        ((TextView) this.findViewById(R.id.tv_saved_card)).setText(this.savedCard.getCardNumber());
        // Kinds 0, 1 and 2 belong to close, cancel and delete, and each button gets its own
        // listener object.
        this.findViewById(R.id.btn_close).setOnClickListener(new SavedCardDeleteListener(this, 0));
        this.findViewById(R.id.btn_cancel).setOnClickListener(new SavedCardDeleteListener(this, 1));
        this.findViewById(R.id.btn_delete).setOnClickListener(new SavedCardDeleteListener(this, 2));
    }
}
