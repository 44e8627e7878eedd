/* Stand-in for the payment SDK's payment: the session it belongs to. */
package com.cashfree.pg.core.api.base;

import com.cashfree.pg.core.api.CFSession;

public class CFPayment {
    private final CFSession cfSession;

    public CFPayment(CFSession cfSession) {
        this.cfSession = cfSession;
    }

    public CFSession getCfSession() {
        return cfSession;
    }
}
