/*
 * Plain holder of the three lists that make up the home page data, with no logic.
 */
package com.belvavik.gs.bean;

import java.util.List;

/**
 * Home page data: top banners, second banners and the category tiles.
 */
public class HomeGoodsDataBean {

    private List<BannerBean> bList;
    /**
     * Same BannerBean type as bList, so both banner rows carry a picture and a goods id.
     */
    private List<BannerBean> zList;
    /**
     * Each of the three lists is null when not set.
     */
    private List<HomeRecomCategory> lbList;

    public List<BannerBean> getbList() {
        return bList;
    }

    public void setbList(List<BannerBean> bList) {
        this.bList = bList;
    }

    public List<BannerBean> getzList() {
        return zList;
    }

    public void setzList(List<BannerBean> zList) {
        this.zList = zList;
    }

    public List<HomeRecomCategory> getLbList() {
        return lbList;
    }

    public void setLbList(List<HomeRecomCategory> lbList) {
        this.lbList = lbList;
    }
}
