/*
 * Plain holder of one open group buy, with getters and setters only and no checks.
 */
package com.belvavik.gs.bean;

/**
 * An open group buy of a team goods: its leader, how many it still needs, the property (gpId) and price, seconds left.
 */
public class PtingBean {

    private int ptId;
    /**
     * A String, while PropertyBean.id is an int, so e.g. gpId "7" matches a property only after
     * String.valueOf(7) or parsing the string.
     */
    private String gpId;
    /**
     * Separate from HotGoodsDetails.ptPrice, so each group buy carries its own price.
     */
    private double ptPrice;
    /**
     * A long, as in HotGoodsDetails; the value is stored once and does not count down by itself.
     */
    private long remainTime;
    private String name;
    private String logo;
    /**
     * An int with no lower bound check.
     */
    private int needCount;

    public int getPtId() {
        return ptId;
    }

    public void setPtId(int ptId) {
        this.ptId = ptId;
    }

    public String getGpId() {
        return gpId;
    }

    public void setGpId(String gpId) {
        this.gpId = gpId;
    }

    public double getPtPrice() {
        return ptPrice;
    }

    public void setPtPrice(double ptPrice) {
        this.ptPrice = ptPrice;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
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

    public int getNeedCount() {
        return needCount;
    }

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }
}
