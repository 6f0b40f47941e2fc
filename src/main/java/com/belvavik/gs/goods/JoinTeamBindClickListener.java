/*
 * Only a BindClickListener: clicks on its bound view go to onViewClick.
 */
package com.belvavik.gs.goods;

class JoinTeamBindClickListener extends BindClickListener {
    JoinTeamBindClickListener(GoodsHotDetailsActivity$$ViewBinder.ActivityUnbinder<?> unbinder, GoodsHotDetailsActivity target) {
        super(unbinder, target);
    }
}
