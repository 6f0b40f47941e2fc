/*
 * Opens the goods details screen for one goods id when the view it is set on is tapped.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.view.View;

import com.belvavik.gs.goods.GoodsHotDetailsActivity;

/**
 * Opens the details of one goods.
 */
public class GoodsClickListener implements View.OnClickListener {
    private final Activity activity;
    /**
     * The id of the goods whose details a tap opens, passed unchanged to GoodsHotDetailsActivity.
     */
    private final String goodsId;

    public GoodsClickListener(Activity activity, String goodsId) {
        this.activity = activity;
        this.goodsId = goodsId;
    }

    @Override
    public void onClick(View v) {
        GoodsHotDetailsActivity.startInstance(activity, goodsId);
    }
}
