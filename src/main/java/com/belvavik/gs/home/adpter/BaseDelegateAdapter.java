package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.belvavik.gs.bean.GoodsBriefBean;
import com.belvavik.gs.util.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * Plumbing of the home sections: one layout, one view type and one helper per section, over the
 * list it is given. rows > 0 makes the section that many rows while its list has items (a section
 * without a list always has them); rows 0 makes one row per item. setShown(0) empties the section.
 */
public abstract class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<BaseDelegateAdapter.Holder> {
    protected final Context context;
    protected final List<T> list;
    private final LayoutHelper helper;
    private final int rows;
    private final int viewType;
    private final int layoutId;
    private int shown = 1;

    protected BaseDelegateAdapter(Context context, LayoutHelper helper, int rows, int viewType, List<T> list, int layoutId) {
        this.context = context;
        this.helper = helper;
        this.rows = rows;
        this.viewType = viewType;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setShown(int shown) {
        this.shown = shown;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        if (shown == 0) {
            return 0;
        }
        if (rows == 0) {
            return list.size();
        }
        return list == null || !list.isEmpty() ? rows : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bind(holder.itemView, position);
    }

    protected abstract void bind(View view, int position);

    /**
     * Fills the row's horizontal strip with one card per item, each bound by bindItem.
     */
    protected void fillStrip(View row, int cardLayout) {
        LinearLayout strip = (LinearLayout) row.findViewById(R.id.ll_strip);
        strip.removeAllViews();
        for (T item : list) {
            View card = LayoutInflater.from(context).inflate(cardLayout, strip, false);
            bindItem(card, item);
            strip.addView(card);
        }
    }

    protected void bindItem(View card, T item) {
    }

    /**
     * Picture, name and price of a goods; a tap opens its details.
     */
    protected void bindGoods(View view, GoodsBriefBean goods, String price) {
        FrescoUtil.setImageUrl((SimpleDraweeView) view.findViewById(R.id.iv_pic), goods.getLogo(), 240, 240);
        ((TextView) view.findViewById(R.id.tv_name)).setText(goods.getName());
        ((TextView) view.findViewById(R.id.tv_price)).setText(price);
        view.setOnClickListener(new GoodsClickListener((Activity) context, goods.getId()));
    }

    protected String rmb(double price) {
        return context.getString(R.string.rmb, String.valueOf(price));
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
