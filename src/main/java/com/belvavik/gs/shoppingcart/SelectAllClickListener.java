/*
 * Adds nothing to CartClickListener: a tap reaches the fragment's onViewClicked with the tapped
 * view.
 */
package com.belvavik.gs.shoppingcart;

/**
 * Bound to R.id.tv_title_money by ShoppingcartFragment$$ViewBinder.
 */
class SelectAllClickListener extends CartClickListener {
    SelectAllClickListener(ShoppingcartFragment$$ViewBinder.Binding<?> binding, ShoppingcartFragment target) {
        super(binding, target);
    }
}
