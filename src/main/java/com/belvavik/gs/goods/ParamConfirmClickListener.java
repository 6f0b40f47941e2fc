/*
 * Confirming the parameter dialog goes straight to checkout with the goods' own sale type and
 * price, and -1 as second argument.
 */
package com.belvavik.gs.goods;

import android.view.View;

class ParamConfirmClickListener implements View.OnClickListener {
    private final GoodsHotDetailsActivity activity;

    ParamConfirmClickListener(GoodsHotDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goPrePay(activity.goodsDetails.getSaleType(), -1, activity.goodsDetails.getPrice());
    }
}
