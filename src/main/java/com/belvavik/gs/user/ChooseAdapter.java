/*
 * Binds each entry of ChooseListActivity's items into a choose_item row. It asks the activity for
 * the title and info texts and shows the check mark only where isCurrent is true. It is built from
 * the activity's items list, and every row uses the same layout.
 */
package com.belvavik.gs.user;

import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

/**
 * Rows of a ChooseListActivity: its two texts per entry, and a mark on the current one.
 */
class ChooseAdapter<T> extends SuperBaseAdapter<T> {
    private final ChooseListActivity<T> activity;

    ChooseAdapter(ChooseListActivity<T> activity) {
        super(activity, activity.items);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item, int position) {
        holder.setText(R.id.tv_title, activity.rowTitle(item));
        holder.setText(R.id.tv_info, activity.rowInfo(item));
        holder.setVisible(R.id.iv_check, activity.isCurrent(item));
    }

    @Override
    protected int getItemViewLayoutId(int viewType, T item) {
        return R.layout.choose_item;
    }
}
