package com.belvavik.gs.bean;

/**
 * A flash-sale or recommended goods of the home page; uuid names its time slot.
 */
public class PingGoodsBean extends GoodsBriefBean {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
