/*
 * Makes the banner square by setting its height to its width after the first layout that gives it
 * a width, then stops listening.
 */
package com.belvavik.gs.goods;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Once the banner is laid out it is made square.
 */
class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final GoodsHotDetailsActivity activity;

    BannerLayoutListener(GoodsHotDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // A zero width means the banner has not been measured yet; returning keeps the listener
        // for the next layout pass.
        if (activity.convenientBanner == null || activity.convenientBanner.getWidth() == 0) return;
        // Removed before setLayoutParams, so the relayout that call triggers does not run this
        // again.
        activity.convenientBanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = activity.convenientBanner.getLayoutParams();
        params.height = activity.convenientBanner.getWidth();
        activity.convenientBanner.setLayoutParams(params);
    }
}
