package com.belvavik.gs.bean;

import com.belvavik.gs.bean.order.PayWay;

/**
 * A way to pay, with the amount it has (the wallet balance).
 */
public class PayBean {

    private PayWay payWay;
    private double amount;

    public PayWay getPayWay() {
        return payWay;
    }

    public void setPayWay(PayWay payWay) {
        this.payWay = payWay;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
