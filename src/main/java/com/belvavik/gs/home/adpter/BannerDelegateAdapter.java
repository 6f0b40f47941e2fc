/*
 * A vlayout row whose view is a ViewPager of banners; bind sets the row height and, on the first
 * bind, gives the pager a BannerPagerAdapter over the same list, later only notifying it.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.bean.BannerBean;
import com.belvavik.gs.util.DisplayUtil;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * One row paging through the banner pictures, imgHeight pixels high; pictures are loaded at
 * imgWidth x imgHeight.
 */
public class BannerDelegateAdapter extends BaseDelegateAdapter<BannerBean> {
    private final int imgWidth;
    private final int imgHeight;

    public BannerDelegateAdapter(Activity activity, LinearLayoutHelper helper, int rows, int viewType, List<BannerBean> list) {
        // Defaults: pictures requested 750 pixels wide and 150dp high, and the row made those same
        // 150dp high.
        this(activity, helper, rows, viewType, list, 750, DisplayUtil.getInstance().dip2px(activity, 150));
    }

    public BannerDelegateAdapter(Activity activity, LinearLayoutHelper helper, int rows, int viewType, List<BannerBean> list,
                                 int imgWidth, int imgHeight) {
        super(activity, helper, rows, viewType, list, R.layout.item_home_banner);
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    @Override
    protected void bind(View view, int position) {
        // Height is set in pixels on every bind, before the pager is laid out.
        view.getLayoutParams().height = imgHeight;
        ViewPager pager = (ViewPager) view;
        // The pager adapter holds this same list, so notifying it shows changed banners without
        // making a new adapter.
        if (pager.getAdapter() == null) {
            pager.setAdapter(new BannerPagerAdapter((Activity) context, list, imgWidth, imgHeight));
        } else {
            pager.getAdapter().notifyDataSetChanged();
        }
    }
}
