/*
 * Recommended goods under view type VIEW_TYPE_SECTION_13, priced in yuan. With rows above 0, each
 * row is a sideways strip of every goods; with rows 0, there is one card per goods.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.HomeFragment;
import com.belvavik.gs.bean.PingGoodsBean;

import java.util.List;

/**
 * 普通区推荐: a row of the recommended goods.
 */
public class RecommendDelegateAdapter extends GoodsDelegateAdapter<PingGoodsBean> {

    public RecommendDelegateAdapter(Activity activity, LinearLayoutHelper helper, int rows, List<PingGoodsBean> list) {
        super(activity, helper, rows, HomeFragment.VIEW_TYPE_SECTION_13, list);
    }
}
