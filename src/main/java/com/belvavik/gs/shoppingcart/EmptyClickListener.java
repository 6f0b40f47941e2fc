/*
 * Adds nothing to CartClickListener, so taps on its view go to the fragment's onViewClicked.
 */
package com.belvavik.gs.shoppingcart;

/**
 * Bound to R.id.rl_empty by ShoppingcartFragment$$ViewBinder.
 */
class EmptyClickListener extends CartClickListener {
    EmptyClickListener(ShoppingcartFragment$$ViewBinder.Binding<?> binding, ShoppingcartFragment target) {
        super(binding, target);
    }
}
