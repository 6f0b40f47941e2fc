/*
 * A grid of integral goods where rows is fixed at 0, so the section has one item_home_goods card
 * per item, priced in yuan because price is not overridden.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.belvavik.gs.bean.PingBean;

import java.util.List;

/**
 * 优惠区推荐 as a grid: one goods card per cell.
 */
public class IntegralGoodsDelegateAdapter extends GoodsDelegateAdapter<PingBean> {

    public IntegralGoodsDelegateAdapter(Activity activity, int viewType, GridLayoutHelper helper, List<PingBean> list) {
        super(activity, helper, 0, viewType, list);
    }
}
