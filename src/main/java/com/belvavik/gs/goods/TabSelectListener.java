package com.belvavik.gs.goods;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A chosen tab scrolls the page up to the tab strip, so its page starts on screen.
 */
class TabSelectListener implements OnTabSelectListener {
    private final GoodsHotDetailsActivity activity;

    TabSelectListener(GoodsHotDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.nestScroll.smoothScrollTo(0, activity.tabLayout.getTop());
    }

    @Override
    public void onTabReselect(int position) {
        onTabSelect(position);
    }
}
