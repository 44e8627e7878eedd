/*
 * A dialog whose whole content is one TextView built in code, coloured from the theme. The
 * listener is kept as a field for the order id callback.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.cashfree.pg.core.api.CFTheme;

/**
 * Shows a payment verification message; the listener hears the order id once it is verified.
 */
public final class VerificationDialog extends Dialog {
    public final String message;
    public final CFTheme theme;
    public final Listener listener;

    public VerificationDialog(Context context, String message, CFTheme theme, Listener listener) {
        super(context);
        this.message = message;
        this.theme = theme;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for others, so the theme's colour must be in one of those
        // forms.
        messageView.setTextColor(Color.parseColor(theme.getPrimaryTextColor()));
        setContentView(messageView);
    }

    /**
     * Implemented by the dialog's caller to learn the verified order id.
     */
    public interface Listener {
        void onPVVerified(String orderId);
    }
}
