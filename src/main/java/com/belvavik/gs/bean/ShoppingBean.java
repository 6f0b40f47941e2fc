/*
 * Plain holder of one shop and its goods lines, with getters and setters only.
 */
package com.belvavik.gs.bean;

import java.util.List;

/**
 * One shop of the cart or of a price before payment, with its goods lines, free-shipping threshold (shopPostage) and totals.
 */
public class ShoppingBean {

    private int shopId;
    private String shopName;
    /**
     * shopPostage, shopPostageInfo and total are Strings, so arithmetic on them needs parsing
     * first, e.g. Double.parseDouble("99.5"); nothing here keeps total in step with the lines.
     */
    private String shopPostage;
    private String shopPostageInfo;
    private String total;
    /**
     * Null when not set, so code must check it before looping over the goods lines.
     */
    private List<ShoppingCartBean> list;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPostage() {
        return shopPostage;
    }

    public void setShopPostage(String shopPostage) {
        this.shopPostage = shopPostage;
    }

    public String getShopPostageInfo() {
        return shopPostageInfo;
    }

    public void setShopPostageInfo(String shopPostageInfo) {
        this.shopPostageInfo = shopPostageInfo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ShoppingCartBean> getList() {
        return list;
    }

    public void setList(List<ShoppingCartBean> list) {
        this.list = list;
    }
}
