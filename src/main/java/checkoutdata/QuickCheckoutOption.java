/*
 * Seven fields set once in the constructor in the order mode, name, code, phone, id, image URL,
 * base64 icon. Callers must keep that order, since six adjacent String parameters can be swapped
 * without any compile error.
 */
package checkoutdata;

import com.cashfree.pg.core.api.state.PaymentMode;

/**
 * One saved payment option: its mode, the saved name, code, phone number and id (a UPI id for UPI
 * collect), and its icon as a URL or, for UPI intent, as base64.
 */
public final class QuickCheckoutOption {
    public final PaymentMode paymentMode;
    public final String name;
    public final String code;
    public final String phoneNo;
    public final String id;
    public final String imageUrl;
    public final String base64Icon;

    public QuickCheckoutOption(PaymentMode paymentMode, String name, String code, String phoneNo, String id, String imageUrl, String base64Icon) {
        this.paymentMode = paymentMode;
        this.name = name;
        this.code = code;
        this.phoneNo = phoneNo;
        this.id = id;
        this.imageUrl = imageUrl;
        this.base64Icon = base64Icon;
    }
}
