/*
 * Turns the pager's 0-based position into a 1-based "n" of the page count, e.g. position 0 of 5
 * pages gives 1 and 5 to the format string; it reads the activity's pager, so an adapter must be
 * set before pages change.
 */
package com.belvavik.gs;

import android.support.v4.view.ViewPager;

import com.interheart.bjxx.R;

/**
 * Keeps the pager's "n/count" indicator on the page shown.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final ImagePagerActivity activity;

    public PageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.indicatorView.setText(activity.getString(R.string.viewpager_indicator, position + 1, activity.viewPager.getAdapter().getCount()));
    }
}
