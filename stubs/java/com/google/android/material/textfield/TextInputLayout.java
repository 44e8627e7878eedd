/* Stand-in for material's TextInputLayout: a LinearLayout around its field that keeps the error it is given. */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private CharSequence error;
    private boolean errorEnabled;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setError(CharSequence error) {
        // This stub only stores the error, unlike Material's, which shows the text under the field
        // and turns errorEnabled on for non-empty text.
        this.error = error;
    }

    public CharSequence getError() {
        return error;
    }

    public void setErrorEnabled(boolean errorEnabled) {
        this.errorEnabled = errorEnabled;
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }
}
