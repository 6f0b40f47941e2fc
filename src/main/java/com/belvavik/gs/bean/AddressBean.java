/*
 * Plain holder of one address with getters and setters and no checks; being Serializable it can go
 * into an Intent extra or a Bundle, which works since every field is an int or a String.
 */
package com.belvavik.gs.bean;

import java.io.Serializable;

/**
 * A delivery address of the signed-in user; isDefault 1 marks the default one.
 */
public class AddressBean implements Serializable {

    /**
     * Int fields stay 0 and String fields stay null when never set.
     */
    private int id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String region;
    /**
     * Street part only; province, city and region are held in their own fields.
     */
    private String address;
    /**
     * An int, not a boolean; the setter stores any value and does not limit it to 0 or 1.
     */
    private int isDefault;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
