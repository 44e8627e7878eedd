/* Stand-in for the payment SDK's one-value callback. */
package com.cashfree.pg.base;

import java.io.Serializable;

public interface d_2 {
    void b(Serializable value);
}
