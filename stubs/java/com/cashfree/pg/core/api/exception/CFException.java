/* Stand-in for the payment SDK's exception. */
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
    public CFException(String message) {
        super(message);
    }
}
