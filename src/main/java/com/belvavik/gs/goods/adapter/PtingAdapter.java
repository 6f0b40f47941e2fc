/*
 * Lists ongoing groups and keeps their countdowns live: a main-thread handler re-posts a ticker
 * every second that marks all rows changed with the ticker as payload, so convertPayloads redraws
 * only the time. Time left is each group's remain time minus the time since this adapter was
 * built. The ticker re-posts itself until release is called.
 */
package com.belvavik.gs.goods.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.belvavik.gs.bean.PtingBean;
import com.belvavik.gs.util.DateUtil;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Ongoing groups: leader, people still needed, time left (ticking each second) and 去参团, which
 * reaches the OnItemChildClickListener.
 */
public class PtingAdapter extends SuperBaseAdapter<PtingBean> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    /**
     * Elapsed realtime, so wall-clock changes do not move the countdowns.
     */
    private final long createdAt = SystemClock.elapsedRealtime();

    public PtingAdapter(Context context, List<PtingBean> list) {
        super(context, list);
        handler.postDelayed(ticker, 1000);
    }

    @Override
    protected void convert(BaseViewHolder holder, PtingBean item, int position) {
        holder.setText(R.id.tv_leader_name, item.getName());
        holder.setText(R.id.tv_need_count, "还差" + item.getNeedCount() + "人成团");
        holder.addOnClickListener(R.id.tv_go_join);
        // Full binds draw the time too, so it is right before the first tick.
        convertPayloads(holder, item, position);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, PtingBean item, int position) {
        // Example: a remain time of 60000 ms read 5000 ms after creation gives 55000 ms left.
        long left = item.getRemainTime() - (SystemClock.elapsedRealtime() - createdAt);
        holder.setText(R.id.tv_remain_time, "剩余" + DateUtil.getFromatTime(left));
    }

    @Override
    protected int getItemViewLayoutId(int viewType, PtingBean item) {
        return R.layout.item_pting;
    }

    public void release() {
        handler.removeCallbacks(ticker);
    }

    private void tick() {
        // Passing ticker as payload makes this a partial change rather than a full rebind.
        notifyItemRangeChanged(0, getItemCount(), ticker);
        handler.postDelayed(ticker, 1000);
    }
}
