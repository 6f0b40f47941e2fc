package com.belvavik.gs.shoppingcart;

import android.view.View;

/**
 * Base of the cart fragment's bound click listeners: every tap goes to onViewClicked.
 */
class CartClickListener implements View.OnClickListener {
    private final ShoppingcartFragment target;

    CartClickListener(ShoppingcartFragment$$ViewBinder.Binding<?> binding, ShoppingcartFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onViewClicked(v);
    }
}
