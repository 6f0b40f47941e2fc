// Stand-in for SmartRefreshLayout's RefreshLayout interface, as handed to the refresh listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
