/*
 * Shows the banner list as sideways strips: each row inflates one picture card per banner, and a
 * tap opens the goods that banner names.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.bean.BannerBean;
import com.belvavik.gs.util.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * 热销区: the second banners side by side in one row; a tap opens the goods a banner names.
 */
public class SecondBannerDelegateAdapter extends BaseDelegateAdapter<BannerBean> {

    public SecondBannerDelegateAdapter(Activity activity, LinearLayoutHelper helper, int rows, int viewType, List<BannerBean> list) {
        super(activity, helper, rows, viewType, list, R.layout.item_home_strip);
    }

    @Override
    protected void bind(View view, int position) {
        // The position is ignored, so with rows above 1 every row repeats the whole banner list.
        fillStrip(view, R.layout.item_home_picture);
    }

    @Override
    protected void bindItem(View card, BannerBean banner) {
        // The card view itself is the drawee, and the picture is requested at 320 by 160.
        FrescoUtil.setImageUrl((SimpleDraweeView) card, banner.getLogo(), 320, 160);
        card.setOnClickListener(new GoodsClickListener((Activity) context, banner.getGoodsId()));
    }
}
