package com.belvavik.gs.bean;

/**
 * Reply to adding a goods to the cart: the number of cart lines now.
 */
public class AddShopCarBean {

    private int cartTotal;

    public int getCartTotal() {
        return cartTotal;
    }

    public void setCartTotal(int cartTotal) {
        this.cartTotal = cartTotal;
    }
}
