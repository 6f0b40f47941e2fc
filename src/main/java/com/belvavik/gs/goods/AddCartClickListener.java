/*
 * Adds nothing to BindClickListener: a click on its view reaches the activity's onViewClick.
 */
package com.belvavik.gs.goods;

class AddCartClickListener extends BindClickListener {
    AddCartClickListener(GoodsHotDetailsActivity$$ViewBinder.ActivityUnbinder<?> unbinder, GoodsHotDetailsActivity target) {
        super(unbinder, target);
    }
}
