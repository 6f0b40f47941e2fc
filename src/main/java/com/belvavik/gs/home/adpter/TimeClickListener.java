/*
 * Routes a tap on a time-slot card to the adapter's choose, which marks that slot, redraws the
 * strip and posts the slot's uuid.
 */
package com.belvavik.gs.home.adpter;

import android.view.View;

import com.belvavik.gs.bean.PingTimeBean;

/**
 * Chooses a flash-sale time slot.
 */
class TimeClickListener implements View.OnClickListener {
    private final PingTimeDelegateAdapter adapter;
    private final PingTimeBean slot;

    TimeClickListener(PingTimeDelegateAdapter adapter, PingTimeBean slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        adapter.choose(slot);
    }
}
