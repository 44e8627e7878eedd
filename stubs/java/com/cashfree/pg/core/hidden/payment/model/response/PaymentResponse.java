/* Stand-in for the payment SDK's payment answer. */
package com.cashfree.pg.core.hidden.payment.model.response;

public class PaymentResponse {
}
