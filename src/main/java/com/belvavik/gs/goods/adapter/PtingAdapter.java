package com.belvavik.gs.goods.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.belvavik.gs.bean.PtingBean;
import com.belvavik.gs.util.DateUtil;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.d_2;

import java.util.List;

/**
 * Ongoing groups: leader, people still needed, time left (ticking each second) and 去参团, which
 * reaches the OnItemChildClickListener.
 */
public class PtingAdapter extends SuperBaseAdapter<PtingBean> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private final long createdAt = SystemClock.elapsedRealtime();

    public PtingAdapter(Context context, List<PtingBean> list) {
        super(context, list);
        handler.postDelayed(ticker, 1000);
    }

    @Override
    protected void b(d_2 holder, PtingBean item, int position) {
        holder.a(R.id.tv_leader_name, (CharSequence) item.getName());
        holder.a(R.id.tv_need_count, (CharSequence) ("还差" + item.getNeedCount() + "人成团"));
        holder.b(R.id.tv_go_join);
        a(holder, item, position);
    }

    @Override
    protected void a(d_2 holder, PtingBean item, int position) {
        long left = item.getRemainTime() - (SystemClock.elapsedRealtime() - createdAt);
        holder.a(R.id.tv_remain_time, (CharSequence) ("剩余" + DateUtil.getFromatTime(left)));
    }

    @Override
    protected int a(int viewType, PtingBean item) {
        return R.layout.item_pting;
    }

    public void release() {
        handler.removeCallbacks(ticker);
    }

    private void tick() {
        notifyItemRangeChanged(0, getItemCount(), ticker);
        handler.postDelayed(ticker, 1000);
    }
}
