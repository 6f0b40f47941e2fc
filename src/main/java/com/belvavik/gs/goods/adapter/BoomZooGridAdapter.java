/*
 * A boom zone section laid out by a vlayout GridLayoutHelper, reusing the section adapter's
 * binding and click handling through its five-argument constructor with the grid cell layout.
 */
package com.belvavik.gs.goods.adapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.belvavik.gs.bean.HotBean;
import com.belvavik.gs.goods.BoomZooListActivity;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * The boom zone's grid section: a cell per goods.
 */
public class BoomZooGridAdapter extends BoomZooSectionAdapter {

    public BoomZooGridAdapter(BoomZooListActivity activity, int viewType, GridLayoutHelper layoutHelper, List<HotBean> list) {
        super(activity, viewType, layoutHelper, list, R.layout.item_boom_goods_grid);
    }
}
