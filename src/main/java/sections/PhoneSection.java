/*
 * Creates a TextInputLayout holding one EditText for the phone number and appends it to parent as
 * soon as the section is constructed.
 */
package sections;

import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The phone number field of the checkout screen.
 */
public final class PhoneSection {
    public final TextInputLayout phoneInputLayout;

    public PhoneSection(ViewGroup parent) {
        phoneInputLayout = new TextInputLayout(parent.getContext(), null);
        phoneInputLayout.addView(new EditText(parent.getContext()));
        parent.addView(phoneInputLayout);
    }
}
