package com.belvavik.gs.bean;

/**
 * Reply to creating an order: its id, the cash to pay and the integral to pay.
 */
public class ResponseCreateOrderBean {

    private String orderId;
    private double orderAmount;
    private double jifen;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getJifen() {
        return jifen;
    }

    public void setJifen(double jifen) {
        this.jifen = jifen;
    }
}
