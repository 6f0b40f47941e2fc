/*
 * A goods section whose view type the caller picks, so one class can back several sections. Rows
 * chooses between grid cells and sideways strips, as in GoodsDelegateAdapter.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.bean.PingBean;

import java.util.List;

/**
 * 优惠区推荐 and 爆品专区: a row of goods cards.
 */
public class ProductDelegateAdapter extends GoodsDelegateAdapter<PingBean> {

    public ProductDelegateAdapter(Activity activity, int viewType, LinearLayoutHelper helper, int rows, List<PingBean> list) {
        super(activity, helper, rows, viewType, list);
    }
}
