/*
 * Only a BindClickListener: clicks are passed to onViewClick.
 */
package com.belvavik.gs.goods;

class StoreClickListener extends BindClickListener {
    StoreClickListener(GoodsHotDetailsActivity$$ViewBinder.ActivityUnbinder<?> unbinder, GoodsHotDetailsActivity target) {
        super(unbinder, target);
    }
}
