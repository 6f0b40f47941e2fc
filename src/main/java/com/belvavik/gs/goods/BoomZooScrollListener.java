package com.belvavik.gs.goods;

import android.support.v7.widget.RecyclerView;

/**
 * The zone's list needs nothing on scroll: loading more is the refresh layout's part.
 */
public class BoomZooScrollListener extends RecyclerView.OnScrollListener {

    public BoomZooScrollListener(BoomZooListActivity activity) {
    }
}
