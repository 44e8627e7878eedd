/* Stand-in for the payment SDK's gateway service. No payment server is reached: doPayment only
 * takes a payment that has a session, and deleteSavedCard answers whether a session was given. */
package com.cashfree.pg.core.api;

import android.app.Activity;

import com.cashfree.pg.base.d_2;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.exception.CFException;

public final class CFCorePaymentGatewayService {
    private static final CFCorePaymentGatewayService INSTANCE = new CFCorePaymentGatewayService();
    public CFPayment payment;

    public static CFCorePaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void deleteSavedCard(CFSession session, String instrumentId, d_2 callback) {
        callback.b(session != null);
    }

    public void doPayment(Activity activity, CFPayment payment) throws CFException {
        if (payment.getCfSession() == null) {
            throw new CFException("session is missing");
        }
        this.payment = payment;
    }
}
