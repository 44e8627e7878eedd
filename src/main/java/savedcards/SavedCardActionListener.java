/*
 * The one request a saved card row makes: deleting that card.
 */
package savedcards;

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;

/**
 * What a saved card row asks of the checkout.
 */
public interface SavedCardActionListener {
    void onDeleteSavedCard(SavedCardsResponse.SavedCards card);
}
