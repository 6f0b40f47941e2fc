/*
 * Gathers the lists behind one home recommendation payload: several PingBean lists, one
 * PingTimeBean list and two PingGoodsBean lists. Accessors store and return the caller's list
 * instances directly, and any list never set reads as null.
 */
package com.belvavik.gs.bean;

import java.util.List;

public class HomeRecomBean {

    private List<PingBean> pList;//优惠券
    private List<PingTimeBean> stList;//秒杀
    private List<PingGoodsBean> sList;//超值特卖
    private List<PingGoodsBean> gList;//6个底部列表
    private List<PingBean> jifenList;//积分兑换
    private List<PingBean> jfGoodsList;//积分专区
    private List<PingBean> bpList;//爆品专区

    /**
     * The get and set names keep the field's lowercase p, as getsList and getgList do; under
     * JavaBeans naming getpList yields property pList, whereas getPList would yield PList.
     */
    public List<PingBean> getpList() {
        return pList;
    }

    public void setpList(List<PingBean> pList) {
        this.pList = pList;
    }

    public List<PingTimeBean> getStList() {
        return stList;
    }

    public void setStList(List<PingTimeBean> stList) {
        this.stList = stList;
    }

    public List<PingGoodsBean> getsList() {
        return sList;
    }

    public void setsList(List<PingGoodsBean> sList) {
        this.sList = sList;
    }

    public List<PingGoodsBean> getgList() {
        return gList;
    }

    public void setgList(List<PingGoodsBean> gList) {
        this.gList = gList;
    }

    public List<PingBean> getJifenList() {
        return jifenList;
    }

    public void setJifenList(List<PingBean> jifenList) {
        this.jifenList = jifenList;
    }

    public List<PingBean> getJfGoodsList() {
        return jfGoodsList;
    }

    public void setJfGoodsList(List<PingBean> jfGoodsList) {
        this.jfGoodsList = jfGoodsList;
    }

    public List<PingBean> getBpList() {
        return bpList;
    }

}
