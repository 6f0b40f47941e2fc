package com.belvavik.gs.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.bean.HotBean;
import com.belvavik.gs.goods.BoomZooListActivity;
import com.belvavik.gs.goods.GoodsHotDetailsActivity;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * One section of the boom zone: a row per goods; a tap opens its details.
 */
public class BoomZooSectionAdapter extends DelegateAdapter.Adapter<HotGoodsHolder> implements View.OnClickListener {
    private final BoomZooListActivity activity;
    private final int viewType;
    private final LayoutHelper layoutHelper;
    private final List<HotBean> list;
    private final int layoutId;

    public BoomZooSectionAdapter(BoomZooListActivity activity, int viewType, LinearLayoutHelper layoutHelper, List<HotBean> list) {
        this(activity, viewType, layoutHelper, list, R.layout.item_boom_goods);
    }

    BoomZooSectionAdapter(BoomZooListActivity activity, int viewType, LayoutHelper layoutHelper, List<HotBean> list, int layoutId) {
        this.activity = activity;
        this.viewType = viewType;
        this.layoutHelper = layoutHelper;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public HotGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(layoutId, parent, false);
        view.setOnClickListener(this);
        return new HotGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(HotGoodsHolder holder, int position) {
        HotGoodsHolder.bind(holder.itemView, list.get(position));
        holder.itemView.setTag(list.get(position).getId());
    }

    @Override
    public void onClick(View v) {
        GoodsHotDetailsActivity.startInstance(activity, (String) v.getTag());
    }
}
