/*
 * Holds one double, so an integral can be fractional, e.g. 12.5.
 */
package com.belvavik.gs.bean;

/**
 * The signed-in user's integral.
 */
public class IntegralBean {

    private double jifen;

    public double getJifen() {
        return jifen;
    }

    public void setJifen(double jifen) {
        this.jifen = jifen;
    }
}
