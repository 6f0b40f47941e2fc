/*
 * Plain holder of the signed-in user's token, name, mobile and companies, with no logic.
 */
package com.belvavik.gs.bean;

import java.util.List;

/**
 * The signed-in user as the server's sign-in returns it; token goes with every request.
 */
public class SignInfo {

    private String token;
    private String name;
    private String mobile;
    /**
     * Null when not set; each CompanysBean carries an int agentId, the same type as the agentId
     * fields of orders and goods details.
     */
    private List<CompanysBean> companys;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public List<CompanysBean> getCompanys() {
        return companys;
    }

    public void setCompanys(List<CompanysBean> companys) {
        this.companys = companys;
    }
}
