/*
 * Builds a vertical RecyclerView under parent that lists the given saved cards. Each card gets one
 * inflated row showing its number in the theme's primary text colour. Each row's delete button
 * hands its card to the listener. The section keeps its own list, which the adapter reads for both
 * count and rows.
 */
package savedcards;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.lastflightsolution.bharat_kist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved cards of the checkout, a row each with a delete action.
 */
public final class SavedCardsSection {
    public final ArrayList cards;
    public final RecyclerView.Adapter cardList;
    public final View sectionView;

    public SavedCardsSection(ViewGroup parent, List cards, final SavedCardActionListener listener, final CFTheme theme) {
        // A copy, so later changes to the caller's list do not alter what the adapter counts and
        // binds.
        this.cards = new ArrayList(cards);
        RecyclerView list = new RecyclerView(parent.getContext(), null);
        this.sectionView = list;
        list.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        this.cardList = new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return SavedCardsSection.this.cards.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                SavedCardsResponse.SavedCards card = (SavedCardsResponse.SavedCards) SavedCardsSection.this.cards.get(position);
                TextView number = holder.itemView.findViewById(R.id.tv_card_number);
                number.setText(card.getCardNumber());
                // Color.parseColor throws IllegalArgumentException when the theme's colour string
                // cannot be parsed.
                number.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
                // The lambda captures this binding's card, so a recycled row's button is rebound
                // to whatever card the row shows now.
                holder.itemView.findViewById(R.id.btn_delete_card).setOnClickListener(view -> listener.onDeleteSavedCard(card));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cf_item_saved_card, viewGroup, false)) { };
            }
        };
        list.setAdapter(this.cardList);
        parent.addView(this.sectionView);
    }
}
