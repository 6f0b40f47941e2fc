// Stand-in for SmartRefreshLayout 1.x: wraps one scrolling child (its first child in the layout),
// calls onRefresh on a pull down at the top and onLoadMore when a RecyclerView child reaches its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View content;
    private TextView header;
    private TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        // Only a RecyclerView first child gets load more here, on a downward scroll that reaches
        // its end; SmartRefreshLayout also loads more from other kinds of scrolling content.
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Returns nothing and takes only a ClassicsHeader here, while SmartRefreshLayout's setter
     * takes any RefreshHeader and returns the layout for chaining.
     */
    public void setRefreshHeader(ClassicsHeader header) {
        this.header = addIndicator(header, Gravity.TOP);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        this.footer = addIndicator(footer, Gravity.BOTTOM);
    }

    private TextView addIndicator(TextView view, int gravity) {
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        show(header, false);
    }

    @Override
    public void finishLoadMore() {
        loadingMore = false;
        show(footer, false);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
    }

    private void show(View indicator, boolean shown) {
        if (indicator != null) {
            indicator.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private void startLoadMore() {
        if (loadMoreEnabled && !noMoreData && !loadingMore && loadMoreListener != null) {
            loadingMore = true;
            show(footer, true);
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = content != null && content.canScrollVertically(-1) ? -1 : ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            float pulled = ev.getY() - downY;
            downY = -1;
            // The header only appears once a pull of over 60dp is released; in SmartRefreshLayout
            // it follows the finger during the pull and animates back when the refresh finishes.
            if (pulled > 60 * getResources().getDisplayMetrics().density && !refreshing && refreshListener != null) {
                refreshing = true;
                noMoreData = false;
                show(header, true);
                refreshListener.onRefresh(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
