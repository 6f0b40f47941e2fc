/*
 * Holds one page's goods list, which may be null, empty or filled.
 */
package com.belvavik.gs.bean;

import java.util.List;

/**
 * One page of goods.
 */
public class HotListBean {

    private List<HotBean> gList;

    public List<HotBean> getgList() {
        return gList;
    }

    public void setgList(List<HotBean> gList) {
        this.gList = gList;
    }
}
