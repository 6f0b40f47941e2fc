package com.belvavik.gs.bean.order;

/**
 * Sale types as the server numbers them (goods, cart lines and orders).
 */
public enum SaleType {
    NORMAL(0), RUSH(1), TEAM(2), INTEGRAL(4), NORMAL_INTEGRAL(5), VIP_HOT(6);

    private final int value;

    SaleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
