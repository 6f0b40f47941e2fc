/*
 * Maps a tapped row of the shown groups back to its index in the goods' full group list and joins
 * that group.
 */
package com.belvavik.gs.goods;

import android.view.View;

import com.belvavik.gs.bean.PtingBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 去参团 on a shown group joins it.
 */
class PtingItemClickListener implements SuperBaseAdapter.OnItemChildClickListener {
    private final GoodsHotDetailsActivity activity;
    private final List<PtingBean> shown;

    PtingItemClickListener(GoodsHotDetailsActivity activity, List<PtingBean> shown) {
        this.activity = activity;
        this.shown = shown;
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // The shown list can differ from getPtingList, so indexOf, using equals, turns the row
        // into the full list's index.
        MorePtingClickListener.join(activity, activity.goodsDetails.getPtingList().indexOf(shown.get(position)));
    }
}
