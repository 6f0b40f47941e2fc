package com.belvavik.gs.shoppingcart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Lays the checkout rows out at full height inside the page's scroll view; the list itself never
 * scrolls.
 */
class PrePayLayoutManager extends LinearLayoutManager {

    PrePayLayoutManager(Context context, PrePayActivity activity, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
