/* Stand-in for the payment SDK's saved cards answer. */
package com.cashfree.pg.core.api.card.vault;

import java.util.ArrayList;

public class SavedCardsResponse {
    private final ArrayList<SavedCards> savedCards;

    public SavedCardsResponse(ArrayList<SavedCards> savedCards) {
        this.savedCards = savedCards;
    }

    public ArrayList<SavedCards> getSavedCards() {
        return savedCards;
    }

    public static class SavedCards {
        private final String instrumentID;
        private final String cardNumber;

        public SavedCards(String instrumentID, String cardNumber) {
            this.instrumentID = instrumentID;
            this.cardNumber = cardNumber;
        }

        public String getInstrumentID() {
            return instrumentID;
        }

        public String getCardNumber() {
            return cardNumber;
        }
    }
}
