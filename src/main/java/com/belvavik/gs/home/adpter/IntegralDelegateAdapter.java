/*
 * A goods section fixed to view type VIEW_TYPE_SECTION_11 whose cards show the price as whole
 * integral points instead of yuan.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.HomeFragment;
import com.belvavik.gs.bean.PingBean;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * 积分兑换: a row of the goods bought with integral, priced in integral.
 */
public class IntegralDelegateAdapter extends GoodsDelegateAdapter<PingBean> {

    public IntegralDelegateAdapter(Activity activity, LinearLayoutHelper helper, int rows, List<PingBean> list) {
        super(activity, helper, rows, HomeFragment.VIEW_TYPE_SECTION_11, list);
    }

    @Override
    protected String price(PingBean goods) {
        // The double price is cast to int, which drops the fraction, so 99.9 is shown as 99 in the
        // integral string.
        return context.getString(R.string.integral, String.valueOf((int) goods.getPrice()));
    }
}
