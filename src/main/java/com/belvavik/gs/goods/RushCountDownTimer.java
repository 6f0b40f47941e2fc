/*
 * Pushes each tick's remaining milliseconds into the activity's remainTime and redraws its
 * countdown text.
 */
package com.belvavik.gs.goods;

import com.belvavik.gs.util.MyCountDownTimer;

class RushCountDownTimer extends MyCountDownTimer {
    private final GoodsHotDetailsActivity activity;

    RushCountDownTimer(GoodsHotDetailsActivity activity, long millisInFuture, int interval) {
        super(millisInFuture, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.remainTime = millisUntilFinished;
        activity.updateCountDownText();
    }

    @Override
    public void onFinish() {
        // Finishing reuses onTick with zero, so the text ends on no time left.
        onTick(0);
    }
}
