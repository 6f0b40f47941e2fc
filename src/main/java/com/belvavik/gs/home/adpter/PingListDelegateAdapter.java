/*
 * A group-buy goods section under view type VIEW_TYPE_SECTION_12. With rows 0 there is one grid
 * card per goods; any other count shows all the goods in a sideways strip on each row.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.HomeFragment;
import com.belvavik.gs.bean.PingBean;

import java.util.List;

/**
 * 大家一起拼: a row of the group-buy goods.
 */
public class PingListDelegateAdapter extends GoodsDelegateAdapter<PingBean> {

    public PingListDelegateAdapter(Activity activity, LinearLayoutHelper helper, int rows, List<PingBean> list) {
        super(activity, helper, rows, HomeFragment.VIEW_TYPE_SECTION_12, list);
    }
}
