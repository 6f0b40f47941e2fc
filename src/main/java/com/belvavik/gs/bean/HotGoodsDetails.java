/*
 * Extends GoodsBriefBean, so id, name, price and the other list fields come from there and this
 * class adds only what the detail needs; every member is a plain getter or setter with no checks
 * and no derived values.
 */
package com.belvavik.gs.bean;

import java.util.List;

/**
 * A goods detail: shop, properties, pictures, the caller's collect state and cart count, and the rush (killOk, remainTime seconds, total, remain, reStoreCount) or team (ptPrice, ptingList) fields.
 */
public class HotGoodsDetails extends GoodsBriefBean {

    /**
     * This and the other int flags below hold whatever value is set; nothing limits them to 0 and
     * 1.
     */
    private int isCollect;
    private int collectId;
    private String brief;
    private String shareUrl;
    private String content;
    /**
     * An int, like CompanysBean.agentId and OrderMarkBean.agentId, so these values compare
     * directly.
     */
    private int agentId;
    private String agentName;
    private String agentLogo;
    private String backPic;
    private String csTel;
    private int shopEnable;
    /**
     * A String, like ShoppingBean.shopPostage, so any arithmetic on it needs parsing first.
     */
    private String shopPostage;
    private int isFreeSend;
    /**
     * A double, so the same binary rounding as price applies when comparing it with a sum.
     */
    private double freeSendAmount;
    private int freeSendCount;
    private int bucketCount;
    /**
     * Each list field is null when not set. PropertyBean ids are ints while PtingBean.gpId is a
     * String, so matching a group buy to its property needs a conversion.
     */
    private List<PropertyBean> propertyList;
    private List<String> picList;
    private List<HotBeanDetail> similarList;
    /**
     * Separate from the inherited price; both are kept and neither is worked out from the other.
     */
    private double ptPrice;
    private List<PtingBean> ptingList;
    private int killOk;
    /**
     * A long, unlike the int counters below; nothing in this class counts it down, so a countdown
     * must keep its own clock from when the detail arrived.
     */
    private long remainTime;
    /**
     * total, remain and reStoreCount are stored independently; nothing here checks that remain
     * stays at or below total.
     */
    private int total;
    private int remain;
    private int reStoreCount;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentLogo() {
        return agentLogo;
    }

    public void setAgentLogo(String agentLogo) {
        this.agentLogo = agentLogo;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getCsTel() {
        return csTel;
    }

    public void setCsTel(String csTel) {
        this.csTel = csTel;
    }

    public int getShopEnable() {
        return shopEnable;
    }

    public void setShopEnable(int shopEnable) {
        this.shopEnable = shopEnable;
    }

    public String getShopPostage() {
        return shopPostage;
    }

    public void setShopPostage(String shopPostage) {
        this.shopPostage = shopPostage;
    }

    public int getIsFreeSend() {
        return isFreeSend;
    }

    public void setIsFreeSend(int isFreeSend) {
        this.isFreeSend = isFreeSend;
    }

    public double getFreeSendAmount() {
        return freeSendAmount;
    }

    public void setFreeSendAmount(double freeSendAmount) {
        this.freeSendAmount = freeSendAmount;
    }

    public int getFreeSendCount() {
        return freeSendCount;
    }

    public void setFreeSendCount(int freeSendCount) {
        this.freeSendCount = freeSendCount;
    }

    public int getBucketCount() {
        return bucketCount;
    }

    public void setBucketCount(int bucketCount) {
        this.bucketCount = bucketCount;
    }

    public List<PropertyBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertyBean> propertyList) {
        this.propertyList = propertyList;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public List<HotBeanDetail> getSimilarList() {
        return similarList;
    }

    public void setSimilarList(List<HotBeanDetail> similarList) {
        this.similarList = similarList;
    }

    public double getPtPrice() {
        return ptPrice;
    }

    public void setPtPrice(double ptPrice) {
        this.ptPrice = ptPrice;
    }

    public List<PtingBean> getPtingList() {
        return ptingList;
    }

    public void setPtingList(List<PtingBean> ptingList) {
        this.ptingList = ptingList;
    }

    public int getKillOk() {
        return killOk;
    }

    public void setKillOk(int killOk) {
        this.killOk = killOk;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getReStoreCount() {
        return reStoreCount;
    }

    public void setReStoreCount(int reStoreCount) {
        this.reStoreCount = reStoreCount;
    }
}
