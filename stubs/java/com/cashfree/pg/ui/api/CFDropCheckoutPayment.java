/* Stand-in for the payment SDK's drop checkout payment. */
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.base.CFPayment;

public class CFDropCheckoutPayment extends CFPayment {
    public CFDropCheckoutPayment(CFSession cfSession) {
        super(cfSession);
    }
}
