package com.belvavik.gs.goods;

import android.view.View;

/**
 * Opens a new group: the property dialog for a team order.
 */
class JoinTeamClickListener implements View.OnClickListener {
    private final GoodsHotDetailsActivity activity;

    JoinTeamClickListener(GoodsHotDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSelectForBuy(false);
    }
}
