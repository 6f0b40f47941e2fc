/*
 * Plain holder of one comment's author, text, rating, time and pictures, with no logic.
 */
package com.belvavik.gs.bean;

import java.util.List;

/**
 * A buyer's comment on a goods, with the pictures the buyer added.
 */
public class CommentBean {

    private String name;
    private String logo;
    private String content;
    /**
     * Stored as given; nothing here limits it to a range.
     */
    private int star;
    /**
     * Kept as the text that was set, not parsed into a date.
     */
    private String createTime;
    /**
     * Null when not set, so code must check it before looping over the pictures.
     */
    private List<String> picList;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
