/*
 * Plain holder of a banner's id, picture and goods id, with getters and setters only.
 */
package com.belvavik.gs.bean;

/**
 * A banner picture; a tap opens the goods it names.
 */
public class BannerBean {

    private int id;
    private String logo;
    /**
     * A String, the same type as GoodsBriefBean's id, while the banner's own id is an int.
     */
    private String goodsId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
