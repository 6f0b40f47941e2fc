/*
 * Holds one recommended category: an int id, a name, a logo string, an image string and an int
 * image value.
 */
package com.belvavik.gs.bean;

/**
 * 平台推荐类别
 */
public class HomeRecomCategory {

    /**
     * logo, name and id are reached only through getCateLogo, getCateName and getCateId and their
     * setters, so the field names and accessor names differ.
     */
    private String logo;
    private String name;
    private int id;

    private String cateImg;
    private int locImg;

    public int getLocImg() {
        return locImg;
    }

    public void setLocImg(int locImg) {
        this.locImg = locImg;
    }

    public String getCateImg() {
        return cateImg;
    }

    public void setCateImg(String cateImg) {
        this.cateImg = cateImg;
    }

    public int getCateId() {
        return id;
    }

    public void setCateId(int cateId) {
        this.id = cateId;
    }

    public String getCateLogo() {
        return logo;
    }

    public void setCateLogo(String cateLogo) {
        this.logo = cateLogo;
    }

    public String getCateName() {
        return name;
    }

    public void setCateName(String cateName) {
        this.name = cateName;
    }

}
