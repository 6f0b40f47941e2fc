/*
 * Forwards the refresh layout's load-more gesture to BoomZooListActivity.onLoadMore; the
 * RefreshLayout argument is not read, so the activity handles the whole load.
 */
package com.belvavik.gs.goods;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class BoomZooLoadMoreListener implements OnLoadMoreListener {
    private final BoomZooListActivity activity;

    public BoomZooLoadMoreListener(BoomZooListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.onLoadMore();
    }
}
