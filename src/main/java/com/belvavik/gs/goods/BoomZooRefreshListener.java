/*
 * Forwards the refresh layout's pull-to-refresh gesture to BoomZooListActivity.onRefresh; the
 * RefreshLayout argument is not read, so the activity does all of it.
 */
package com.belvavik.gs.goods;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BoomZooRefreshListener implements OnRefreshListener {
    private final BoomZooListActivity activity;

    public BoomZooRefreshListener(BoomZooListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.onRefresh();
    }
}
