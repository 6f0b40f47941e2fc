/*
 * Only a BindClickListener: its view's clicks reach the activity's onViewClick.
 */
package com.belvavik.gs.goods;

class ShoppingCartClickListener extends BindClickListener {
    ShoppingCartClickListener(GoodsHotDetailsActivity$$ViewBinder.ActivityUnbinder<?> unbinder, GoodsHotDetailsActivity target) {
        super(unbinder, target);
    }
}
