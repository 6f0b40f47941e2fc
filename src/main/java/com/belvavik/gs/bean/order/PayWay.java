/*
 * Lists the three ways to pay, each with the label text shown for it.
 */
package com.belvavik.gs.bean.order;

public enum PayWay {
    WALLET("钱包支付"), WX_PAY("微信支付"), ALI_PAY("支付宝支付");

    private final String payName;

    PayWay(String payName) {
        this.payName = payName;
    }

    public String getPayName() {
        return payName;
    }
}
