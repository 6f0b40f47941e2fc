/*
 * An empty spacer section. Its list is null, so the base shows rows gap rows of item_home_space
 * whenever rows is above 0 and the section is not hidden, and bind has nothing to fill.
 */
package com.belvavik.gs.home.adpter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.interheart.bjxx.R;

/**
 * A grey gap between sections.
 */
public class SpaceDelegateAdapter extends BaseDelegateAdapter<Object> {

    public SpaceDelegateAdapter(Context context, LinearLayoutHelper helper, int rows, int viewType) {
        super(context, helper, rows, viewType, null, R.layout.item_home_space);
    }

    @Override
    protected void bind(View view, int position) {
    }
}
