/*
 * Only a BindClickListener: the bound view's clicks reach the activity's onViewClick.
 */
package com.belvavik.gs.goods;

class GoodsBuyClickListener extends BindClickListener {
    GoodsBuyClickListener(GoodsHotDetailsActivity$$ViewBinder.ActivityUnbinder<?> unbinder, GoodsHotDetailsActivity target) {
        super(unbinder, target);
    }
}
