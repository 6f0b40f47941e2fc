/*
 * Only a BindClickListener: its view's clicks go to the activity's onViewClick.
 */
package com.belvavik.gs.goods;

class CollectClickListener extends BindClickListener {
    CollectClickListener(GoodsHotDetailsActivity$$ViewBinder.ActivityUnbinder<?> unbinder, GoodsHotDetailsActivity target) {
        super(unbinder, target);
    }
}
