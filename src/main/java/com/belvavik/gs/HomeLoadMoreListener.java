package com.belvavik.gs;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * The home page comes in one response, so there is nothing more to load: the indicator just ends.
 */
public class HomeLoadMoreListener implements OnLoadMoreListener {
    private final HomeFragment fragment;

    public HomeLoadMoreListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.refreshLayout.finishLoadMore();
    }
}
