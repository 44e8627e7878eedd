/* Stand-in for the payment SDK's order details. */
package com.cashfree.pg.core.hidden.network.response.models.config;

public class OrderDetails {
    private final String orderAmount;
    private final String orderCurrency;

    public OrderDetails(String orderAmount, String orderCurrency) {
        this.orderAmount = orderAmount;
        this.orderCurrency = orderCurrency;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }
}
