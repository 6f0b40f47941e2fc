/*
 * Bundles three independent HotBean lists; each getter returns the stored list itself and each
 * setter keeps the caller's list, so an unset list reads as null.
 */
package com.belvavik.gs.bean;

import java.util.List;

public class BoomListBean {

    private List<HotBean> cklist;
    private List<HotBean> hyList;
    private List<HotBean> dpList;

    public List<HotBean> getCklist() {
        return cklist;
    }

    public void setCklist(List<HotBean> cklist) {
        this.cklist = cklist;
    }

    public List<HotBean> getHyList() {
        return hyList;
    }

    public void setHyList(List<HotBean> hyList) {
        this.hyList = hyList;
    }

    public List<HotBean> getDpList() {
        return dpList;
    }

    public void setDpList(List<HotBean> dpList) {
        this.dpList = dpList;
    }

}
