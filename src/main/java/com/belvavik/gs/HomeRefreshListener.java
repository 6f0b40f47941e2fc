package com.belvavik.gs;

import com.belvavik.gs.util.event.LogoutEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh reloads the home page without the loading overlay.
 */
public class HomeRefreshListener implements OnRefreshListener {
    private final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.onEvent(new LogoutEvent(1));
    }
}
