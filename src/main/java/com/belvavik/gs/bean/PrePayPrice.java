/*
 * Carries a pre-payment price breakdown as doubles: order price, postage, a points value and three
 * separate points-priced amounts, plus a ShoppingBean goods list. No figure is derived from
 * another here, so totals are computed wherever these values are read.
 */
package com.belvavik.gs.bean;

import java.util.List;

public class PrePayPrice {

    private double orderPrice;
    private double postagePrice;
    private double jifen;// 赠送积分
    /**
     * The ty, dx and jc amounts are independent fields, each set and read on its own.
     */
    private double tyJifenPrice;
    private double dxJifenPrice;
    private double jcJifenPrice;

    /**
     * Held by reference: getGoods returns this same list, so changes made to it show here.
     */
    private List<ShoppingBean> goods;

    public double getDxJifenPrice() {
        return dxJifenPrice;
    }

    public void setDxJifenPrice(double dxJifenPrice) {
        this.dxJifenPrice = dxJifenPrice;
    }

    public double getJcJifenPrice() {
        return jcJifenPrice;
    }

    public void setJcJifenPrice(double jcJifenPrice) {
        this.jcJifenPrice = jcJifenPrice;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public double getPostagePrice() {
        return postagePrice;
    }

    public void setPostagePrice(double postagePrice) {
        this.postagePrice = postagePrice;
    }

    public double getTyJifenPrice() {
        return tyJifenPrice;
    }

    public void setTyJifenPrice(double tyJifenPrice) {
        this.tyJifenPrice = tyJifenPrice;
    }

    public List<ShoppingBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ShoppingBean> goods) {
        this.goods = goods;
    }

    public double getJifen() {
        return jifen;
    }

    public void setJifen(double jifen) {
        this.jifen = jifen;
    }
}
