/*
 * Works out each cell's offsets from its adapter position alone. The column is the position modulo
 * spanCount, and the first spanCount positions make up the top row.
 */
package com.belvavik.gs.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps of spacing px between the cells of a grid; around its outer edges too when includeEdge.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;
    private final boolean includeEdge;

    public GridSpaceDecoration(int spacing, int spanCount) {
        this(spacing, spanCount, false);
    }

    public GridSpaceDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Each column takes a share of the gap so that neighbouring sides add up to spacing.
            // With spacing 12 and 3 spans, left/right come out as 12/4, 8/8 and 4/12, so 4 + 8 =
            // 12 between cells.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Without edges, the same example gives 0/8, 4/4 and 8/0: inner gaps are still 12, and
            // the outer sides are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, and bottom stays 0, so the first and last
            // rows sit flush.
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
