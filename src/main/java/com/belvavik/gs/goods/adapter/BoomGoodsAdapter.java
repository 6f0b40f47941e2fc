/*
 * Lists goods of one sale type, binding each through HotGoodsHolder; the layout follows the
 * saleType given at construction, not the item's own.
 */
package com.belvavik.gs.goods.adapter;

import android.content.Context;

import com.belvavik.gs.bean.HotBean;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Goods of one sale type: rows, or grid cells for sale type 3.
 */
public class BoomGoodsAdapter extends SuperBaseAdapter<HotBean> {
    private final int saleType;

    public BoomGoodsAdapter(Context context, List<HotBean> list, int saleType) {
        super(context, list);
        this.saleType = saleType;
    }

    @Override
    protected void convert(BaseViewHolder holder, HotBean item, int position) {
        HotGoodsHolder.bind(holder.itemView, item);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, HotBean item) {
        // Only sale type 3 uses the grid cell; every other value gives the row layout.
        return saleType == 3 ? R.layout.item_boom_goods_grid : R.layout.item_goods_row;
    }
}
