/*
 * A UPI app payment where the app id becomes the payment id and the display name becomes the name.
 * The base64 icon keeps its own field. Arguments come in the order id, icon, then name.
 */
package payment;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

/**
 * A payment through a UPI app: the app's id and name, and its icon.
 */
public final class UpiIntentPaymentData extends PaymentInitiationData {
    public final String base64Icon;

    public UpiIntentPaymentData(PaymentMode paymentMode, String appId, String base64Icon, String displayName) {
        super(paymentMode);
        setId(appId);
        setName(displayName);
        this.base64Icon = base64Icon;
    }
}
