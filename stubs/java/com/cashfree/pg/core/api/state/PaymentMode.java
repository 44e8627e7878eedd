/* Stand-in for the payment SDK's payment modes, in the order QuickPaymentViewHolder.titleForMode reads. */
package com.cashfree.pg.core.api.state;

public enum PaymentMode {
    CARD, EMI, NET_BANKING, QR_CODE, UPI_INTENT, UPI_COLLECT, WALLET, PAY_LATER
}
