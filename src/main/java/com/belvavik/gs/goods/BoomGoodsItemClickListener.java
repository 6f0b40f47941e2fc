/*
 * Opens the details screen for the goods at the tapped position of the activity's hotList.
 */
package com.belvavik.gs.goods;

import android.view.View;

import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

public class BoomGoodsItemClickListener implements SuperBaseAdapter.OnItemClickListener {
    private final BoomGoodsListActivity activity;

    public BoomGoodsItemClickListener(BoomGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // The tapped position is used as an index into hotList as it is, with no offset.
        GoodsHotDetailsActivity.startInstance(activity, activity.hotList.get(position).getId());
    }
}
