/*
 * A single enum instance holds the current payment for the whole process; getPayment returns null
 * until setPayment is first called.
 */
package session;

import com.cashfree.pg.core.api.base.CFPayment;

/**
 * The payment of the running checkout.
 */
public enum PaymentSessionStore {
    INSTANCE;

    private CFPayment payment;

    public CFPayment getPayment() {
        return payment;
    }

    public void setPayment(CFPayment payment) {
        this.payment = payment;
    }
}
