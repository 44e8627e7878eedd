/* Stand-in for the payment SDK's data that starts a payment. */
package com.cashfree.pg.core.api.ui;

import com.cashfree.pg.core.api.state.PaymentMode;

public class PaymentInitiationData {
    private final PaymentMode paymentMode;
    private String name;
    private String code;
    private String phoneNo;
    private String id;

    public PaymentInitiationData(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
