/* Stand-in for the payment SDK's persisted transaction state, kept in memory. */
package com.cashfree.pg.core.api.persistence;

import com.cashfree.pg.core.api.state.TxnState;

public final class CFPersistence {
    private static final CFPersistence INSTANCE = new CFPersistence();
    private String txnID;
    private TxnState status;

    public static CFPersistence getInstance() {
        return INSTANCE;
    }

    public void setTxnID(String txnID) {
        this.txnID = txnID;
    }

    public String getTxnID() {
        return txnID;
    }

    public void clearTxnID() {
        txnID = null;
    }

    public void setStatus(TxnState status) {
        this.status = status;
    }

    public TxnState getStatus() {
        return status;
    }
}
