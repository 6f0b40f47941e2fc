/*
 * Holds the fields every goods shares; HotBean, HotBeanDetail and PingBean add nothing,
 * PingGoodsBean adds uuid and HotGoodsDetails adds the detail fields, so code taking a
 * GoodsBriefBean accepts any of them. Plain getters and setters, no checks.
 */
package com.belvavik.gs.bean;

/**
 * A goods as the server's lists show it; the list beans and the detail extend it.
 */
public class GoodsBriefBean {

    /**
     * A String, unlike the int ids of PropertyBean and AddressBean; SearchActivity passes it to
     * open a goods' details.
     */
    private String id;
    private String name;
    private String logo;
    /**
     * Money is a double here and in orgPrice, so sums can carry binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double price;
    private double orgPrice;
    private int saleType;
    private int giveJifen;
    private int saleCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(double orgPrice) {
        this.orgPrice = orgPrice;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getGiveJifen() {
        return giveJifen;
    }

    public void setGiveJifen(int giveJifen) {
        this.giveJifen = giveJifen;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }
}
