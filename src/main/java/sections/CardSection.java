/*
 * Adds two text input fields to parent, card number first and then card holder. The field helper
 * builds each one as a TextInputLayout wrapping a fresh EditText and attaches it to parent before
 * returning it.
 */
package sections;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The card number and card holder fields of the checkout screen.
 */
public final class CardSection {
    public final TextInputLayout cardNumberInputLayout;
    public final TextInputLayout cardHolderInputLayout;

    public CardSection(ViewGroup parent) {
        cardNumberInputLayout = field(parent);
        cardHolderInputLayout = field(parent);
    }

    private static TextInputLayout field(ViewGroup parent) {
        TextInputLayout layout = new TextInputLayout(parent.getContext(), null);
        layout.addView(new EditText(parent.getContext()));
        parent.addView(layout);
        return layout;
    }
}
