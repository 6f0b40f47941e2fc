/*
 * The FrameLayout stacks the pager and a row of indicator dots at its bottom end. The page-change
 * listener and buildDots keep the dots matched to the current page. Auto-turning uses a single
 * posted Runnable, and every path removes it before posting again, so at most one turn is ever
 * pending.
 */
package com.belvavik.gs.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture banner on a ViewPager, one page per item of setPages, each page made by a
 * {@link PageHolderCreator}: {@code View createPage(Context context, int position, T item)}, where
 * position is the item's index in the list. With setCanLoop(true) (before setPages) and two or more
 * items the pages go round. setPageIndicator({normal, selected}) draws one dot per page ({0, 0}:
 * none). startTurning(ms) turns to the next page every ms while the banner is attached and not touched.
 */
public class ConvenientBanner<T> extends FrameLayout {
    /**
     * When looping, the adapter repeats the items this many times and starts in the middle, so
     * about 100 rounds can be swiped in either direction before an end is reached.
     */
    private static final int LOOP_ROUNDS = 200;

    public interface PageHolderCreator<T> {
        View createPage(Context context, int position, T item);
    }

    public enum IndicatorAlign {
        CENTER_HORIZONTAL(Gravity.CENTER_HORIZONTAL);

        final int gravity;

        IndicatorAlign(int gravity) {
            this.gravity = gravity;
        }
    }

    private final NoScrollViewPager pager;
    private final LinearLayout dots;
    private final Runnable turn = this::turnPage;
    /**
     * The number of real items, not adapter pages. The dot count and the modulo in updateDots both
     * use it.
     */
    private int pageCount;
    /**
     * Drawable ids in the order normal, selected; a zero normal id means buildDots adds no dots.
     */
    private int[] indicator = {0, 0};
    private boolean canLoop;
    /**
     * Zero until startTurning is called; while it is zero, scheduleTurn posts nothing.
     */
    private long turnInterval;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new NoScrollViewPager(context);
        // Swipes start out enabled; setManualPageable can turn them off later.
        pager.setScrollable(true);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
        addView(pager);
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setPages(final PageHolderCreator<T> creator, List<T> items) {
        // Copied, so later changes to the caller's list do not reach the adapter.
        final List<T> pages = new ArrayList<>(items);
        final int n = pages.size();
        pageCount = n;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Looping needs at least two items. For example, 3 items give 600 pages, while a
                // single item stays one page.
                return canLoop && n > 1 ? n * LOOP_ROUNDS : n;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // position % n maps an adapter page to its item. With 3 items, page 300 is item 0
                // and page 301 is item 1.
                View page = creator.createPage(getContext(), position % n, pages.get(position % n));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Looping starts at n*100, which is a multiple of n, so the first page shown is item 0
        // with 100 rounds on each side; 3 items start at page 300.
        pager.setCurrentItem(pager.getAdapter().getCount() > n ? n * LOOP_ROUNDS / 2 : 0, false);
        buildDots();
    }

    public void setPageIndicator(int[] drawables) {
        indicator = drawables;
        buildDots();
    }

    public void setPointViewVisible(boolean visible) {
        dots.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPageIndicatorAlign(IndicatorAlign align) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | align.gravity;
        dots.requestLayout();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setManualPageable(boolean manualPageable) {
        pager.setScrollable(manualPageable);
    }

    public void startTurning(long ms) {
        turnInterval = ms;
        scheduleTurn();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the pending turn so the page does not move under the touch.
            // Lifting or cancelling the touch restarts the full interval.
            removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleTurn();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void scheduleTurn() {
        removeCallbacks(turn);
        // Posting only while attached pairs with the removal in onDetachedFromWindow, so a
        // detached banner leaves nothing queued.
        if (turnInterval > 0 && isAttachedToWindow()) {
            postDelayed(turn, turnInterval);
        }
    }

    private void turnPage() {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null && adapter.getCount() > 1) {
            int next = pager.getCurrentItem() + 1;
            // Without looping, the last page wraps to the first. With looping, page 0 is reached
            // only after all n*200 pages.
            pager.setCurrentItem(next < adapter.getCount() ? next : 0);
        }
        scheduleTurn();
    }

    private void buildDots() {
        dots.removeAllViews();
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        // The zero check sits in the loop condition, so {0, 0} leaves the dot row empty.
        for (int i = 0; indicator[0] != 0 && i < pageCount; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, padding, padding, padding);
            dots.addView(dot);
        }
        updateDots();
    }

    private void updateDots() {
        // The adapter position modulo the item count gives the real item, matching the mapping in
        // instantiateItem.
        int current = pageCount == 0 ? 0 : pager.getCurrentItem() % pageCount;
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(indicator[i == current ? 1 : 0]);
        }
    }
}
