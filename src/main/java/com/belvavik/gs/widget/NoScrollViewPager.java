/*
 * Puts ViewPager's touch handling behind a flag that starts out false. setCurrentItem is left as
 * it is, so paging from code works either way.
 */
package com.belvavik.gs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages only through setCurrentItem, unless setScrollable(true) lets swipes through.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean scrollable;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When not scrollable, the && stops ViewPager from ever seeing the touch, so no drag
        // starts and the event goes to children and parents instead.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
