// Stand-in for the SuperRecyclerView library's list: a RecyclerView that asks its listener to
// refresh on a pull down at the top and to load more when scrolled to its last item.
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SuperRecyclerView extends RecyclerView {

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private LoadingListener listener;
    private float downY = -1;

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    // No progress indicator is drawn, so the style has nothing to change.
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Also empty: no loading-more footer is drawn here, while SuperRecyclerView's own footer shows
     * a progress indicator in the given style.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * Only clears the flag, as no refresh header is drawn here; the library collapses its header
     * on this call.
     */
    public void completeRefresh() {
        refreshing = false;
    }

    public void completeLoadMore() {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = canScrollVertically(-1) ? -1 : ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            float pulled = ev.getY() - downY;
            downY = -1;
            if (pulled > 60 * getResources().getDisplayMetrics().density
                    && refreshEnabled && !refreshing && listener != null) {
                refreshing = true;
                noMore = false;
                listener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if ((dx > 0 || dy > 0) && loadMoreEnabled && !loadingMore && !noMore && listener != null
                && getChildCount() > 0
                && getChildAdapterPosition(getChildAt(getChildCount() - 1)) == getAdapter().getItemCount() - 1) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
