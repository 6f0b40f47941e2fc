/*
 * Plain holder of one property's name, prices and stock, with getters and setters only.
 */
package com.belvavik.gs.bean;

/**
 * One buyable property (specification) of a goods: its id is the gpId of cart lines and orders.
 */
public class PropertyBean {

    /**
     * An int, while RequestCreateOrderBean.gpId and PtingBean.gpId are Strings, so String.valueOf
     * is needed when building an order line.
     */
    private int id;
    private String name;
    private double price;
    private double orgPrice;
    /**
     * Stored as given; nothing here checks a chosen count against it.
     */
    private int stock;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(double orgPrice) {
        this.orgPrice = orgPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
