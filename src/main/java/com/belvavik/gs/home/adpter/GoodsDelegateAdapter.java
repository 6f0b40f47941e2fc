package com.belvavik.gs.home.adpter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.belvavik.gs.bean.GoodsBriefBean;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * A goods section: rows 0 gives one goods card per grid cell, otherwise the goods are one row of
 * cards scrolling sideways. Prices are in yuan unless price is overridden.
 */
class GoodsDelegateAdapter<T extends GoodsBriefBean> extends BaseDelegateAdapter<T> {
    private final boolean grid;

    GoodsDelegateAdapter(Context context, LayoutHelper helper, int rows, int viewType, List<T> list) {
        super(context, helper, rows, viewType, list, rows == 0 ? R.layout.item_home_goods : R.layout.item_home_strip);
        grid = rows == 0;
    }

    @Override
    protected void bind(View view, int position) {
        if (grid) {
            bindItem(view, list.get(position));
        } else {
            fillStrip(view, R.layout.item_home_goods);
        }
    }

    @Override
    protected void bindItem(View card, T goods) {
        bindGoods(card, goods, price(goods));
    }

    protected String price(T goods) {
        return rmb(goods.getPrice());
    }
}
