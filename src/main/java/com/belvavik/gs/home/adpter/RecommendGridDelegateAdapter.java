/*
 * Recommended goods as a grid under VIEW_TYPE_SECTION_16. Rows is fixed at 0, so there is one
 * item_home_goods card per goods, priced in yuan.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.belvavik.gs.HomeFragment;
import com.belvavik.gs.bean.PingGoodsBean;

import java.util.List;

/**
 * 普通区推荐 as a grid: one goods card per cell.
 */
public class RecommendGridDelegateAdapter extends GoodsDelegateAdapter<PingGoodsBean> {

    public RecommendGridDelegateAdapter(Activity activity, GridLayoutHelper helper, List<PingGoodsBean> list) {
        super(activity, helper, 0, HomeFragment.VIEW_TYPE_SECTION_16, list);
    }
}
