/* Stand-in for the payment SDK's UPI payment. */
package com.cashfree.pg.core.api.upi;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;

public class CFUPIPayment extends CFPayment {
    public CFUPIPayment(CFSession cfSession) {
        super(cfSession);
    }
}
