package com.belvavik.gs.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An invoice title of the signed-in user; the server's key "default" is 1 for the default one.
 */
public class InvoiceBean {

    private int id;
    private String title;
    @SerializedName("default")
    private int defaultX;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }
}
