/* Stand-in for the payment SDK's card payment handler: keeps the last answer handed to it. */
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

public class CFCardPaymentHandler {
    public PaymentResponse response;

    public static void a(CFCardPaymentHandler handler, PaymentResponse response) {
        handler.response = response;
    }
}
