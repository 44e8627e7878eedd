/* Stand-in for the payment SDK's transaction states. */
package com.cashfree.pg.core.api.state;

public enum TxnState {
    SUCCESS
}
