/*
 * Only a BindClickListener: clicks go to the activity's onViewClick.
 */
package com.belvavik.gs.goods;

class ShareClickListener extends BindClickListener {
    ShareClickListener(GoodsHotDetailsActivity$$ViewBinder.ActivityUnbinder<?> unbinder, GoodsHotDetailsActivity target) {
        super(unbinder, target);
    }
}
