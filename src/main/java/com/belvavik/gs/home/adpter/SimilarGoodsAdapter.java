/*
 * Binds each similar goods to an item_boom_goods_grid cell with its picture, its name and a price
 * formatted for the current sale type. The adapter is its own item click listener, so a tap opens
 * that goods' details.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.view.View;

import com.belvavik.gs.bean.HotBeanDetail;
import com.belvavik.gs.goods.GoodsHotDetailsActivity;
import com.belvavik.gs.util.Util;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Grid of similar goods under a goods detail; a tap opens that goods.
 */
public class SimilarGoodsAdapter extends SuperBaseAdapter<HotBeanDetail> implements SuperBaseAdapter.OnItemClickListener {
    private final Activity activity;
    /**
     * This stays 0 until setSaleType is called, and it only affects rows bound afterwards, since
     * the setter does not refresh the list.
     */
    private int saleType;

    public SimilarGoodsAdapter(Activity activity, List<HotBeanDetail> list) {
        super(activity, list);
        this.activity = activity;
        setOnItemClickListener(this);
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    @Override
    protected void convert(BaseViewHolder holder, HotBeanDetail item, int position) {
        holder.setImageUrl(R.id.iv_pic, item.getLogo());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_price, Util.priceText(activity, saleType, item.getPrice()));
    }

    @Override
    protected int getItemViewLayoutId(int viewType, HotBeanDetail item) {
        return R.layout.item_boom_goods_grid;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // The item arrives as an Object and is cast back to HotBeanDetail to get its id.
        GoodsHotDetailsActivity.startInstance(activity, ((HotBeanDetail) item).getId());
    }
}
