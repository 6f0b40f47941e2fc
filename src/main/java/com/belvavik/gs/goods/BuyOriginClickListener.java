/*
 * A view-binder listener whose clicks go unchanged to the activity's onViewClick, like its
 * siblings.
 */
package com.belvavik.gs.goods;

class BuyOriginClickListener extends BindClickListener {
    BuyOriginClickListener(GoodsHotDetailsActivity$$ViewBinder.ActivityUnbinder<?> unbinder, GoodsHotDetailsActivity target) {
        super(unbinder, target);
    }
}
