package com.belvavik.gs.goods;

import android.view.View;

/**
 * The click listeners GoodsHotDetailsActivity$$ViewBinder creates: every bound view goes to onViewClick.
 */
class BindClickListener implements View.OnClickListener {
    private final GoodsHotDetailsActivity target;

    BindClickListener(GoodsHotDetailsActivity$$ViewBinder.ActivityUnbinder<?> unbinder, GoodsHotDetailsActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onViewClick(v);
    }
}
