package com.belvavik.gs.goods;

import android.view.View;

import com.belvavik.gs.util.Util;

/**
 * Buys while the rush is on; otherwise tells why not, as the buy button already says.
 */
class RushClickListener implements View.OnClickListener {
    private final GoodsHotDetailsActivity activity;

    RushClickListener(GoodsHotDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsDetails.getKillOk() == 1 && activity.goodsDetails.getReStoreCount() > 0) {
            activity.showSelectForBuy(true);
        } else {
            Util.showToast(activity, activity.tvGoodsBuy.getText().toString());
        }
    }
}
