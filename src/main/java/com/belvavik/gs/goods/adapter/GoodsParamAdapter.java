/*
 * Shows each property name in a cell and highlights the one whose id equals selectedId, which
 * starts at -1.
 */
package com.belvavik.gs.goods.adapter;

import android.content.Context;

import com.belvavik.gs.bean.PropertyBean;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Property cells of the parameter dialog; the selected one is marked.
 */
public class GoodsParamAdapter extends SuperBaseAdapter<PropertyBean> {
    private int selectedId = -1;

    public GoodsParamAdapter(Context context, List<PropertyBean> list) {
        super(context, list);
    }

    public void setSelectedId(int selectedId) {
        // Only stores the id; cells change once the adapter is notified.
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder holder, PropertyBean item, int position) {
        holder.setText(R.id.tv_param, item.getName());
        // Selected cells get a light red fill, the others light grey, both ARGB with full alpha.
        holder.getView(R.id.tv_param).setBackgroundColor(item.getId() == selectedId ? 0xFFFFD8D8 : 0xFFF2F2F2);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, PropertyBean item) {
        return R.layout.item_goods_param;
    }
}
