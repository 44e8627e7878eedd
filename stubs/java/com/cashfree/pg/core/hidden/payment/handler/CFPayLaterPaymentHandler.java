/* Stand-in for the payment SDK's pay later handler: keeps the last answer handed to it. */
package com.cashfree.pg.core.hidden.payment.handler;

import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

public class CFPayLaterPaymentHandler {
    public PaymentResponse response;

    public static void a(CFPayLaterPaymentHandler handler, PaymentResponse response) {
        handler.response = response;
    }
}
