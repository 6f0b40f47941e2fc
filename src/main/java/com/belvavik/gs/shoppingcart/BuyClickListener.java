/*
 * Adds nothing to CartClickListener, so taps on its view go to the fragment's onViewClicked.
 */
package com.belvavik.gs.shoppingcart;

/**
 * Bound to R.id.txt_buy by ShoppingcartFragment$$ViewBinder.
 */
class BuyClickListener extends CartClickListener {
    BuyClickListener(ShoppingcartFragment$$ViewBinder.Binding<?> binding, ShoppingcartFragment target) {
        super(binding, target);
    }
}
