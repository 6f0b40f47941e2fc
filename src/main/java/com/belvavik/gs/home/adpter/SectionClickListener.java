package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.view.View;

import com.belvavik.gs.goods.BoomGoodsListActivity;
import com.belvavik.gs.goods.BoomZooListActivity;

/**
 * Opens a section's goods list: saleType -1 is the fixed first category (创客爆品, the boom zone),
 * any other value the list of that sale type under the title.
 */
class SectionClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int saleType;
    private final String title;

    SectionClickListener(Activity activity, int saleType, String title) {
        this.activity = activity;
        this.saleType = saleType;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        if (saleType == -1) {
            BoomZooListActivity.startInstance(activity);
        } else {
            BoomGoodsListActivity.startInstance(activity, saleType, title);
        }
    }
}
