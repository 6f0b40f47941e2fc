/*
 * A vlayout section of the boom zone: the public constructor gives a linear section of goods rows,
 * while the package constructor lets a subclass pick another layout helper and item layout. bind
 * fills each item through HotGoodsHolder and makes it open that goods' details.
 */
package com.belvavik.gs.goods.adapter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.bean.HotBean;
import com.belvavik.gs.goods.BoomZooListActivity;
import com.belvavik.gs.home.adpter.BaseDelegateAdapter;
import com.belvavik.gs.home.adpter.GoodsClickListener;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * One section of the boom zone: a row per goods; a tap opens its details.
 */
public class BoomZooSectionAdapter extends BaseDelegateAdapter<HotBean> {
    public BoomZooSectionAdapter(BoomZooListActivity activity, int viewType, LinearLayoutHelper layoutHelper, List<HotBean> list) {
        this(activity, viewType, layoutHelper, list, R.layout.item_goods_row);
    }

    BoomZooSectionAdapter(BoomZooListActivity activity, int viewType, LayoutHelper layoutHelper, List<HotBean> list, int layoutId) {
        super(activity, layoutHelper, 0, viewType, list, layoutId);
    }

    @Override
    protected void bind(View view, int position) {
        HotGoodsHolder.bind(view, list.get(position));
        // A new listener per bind replaces the one left on a recycled view by the goods it showed
        // before.
        view.setOnClickListener(new GoodsClickListener((Activity) context, list.get(position).getId()));
    }
}
