/*
 * Static binding shared by the boom list adapters: fills a goods view's picture, name and price,
 * found by id, from a HotBean.
 */
package com.belvavik.gs.goods.adapter;

import android.view.View;
import android.widget.TextView;

import com.belvavik.gs.bean.HotBean;
import com.belvavik.gs.util.Util;
import com.facebook.drawee.view.SimpleDraweeView;
import com.interheart.bjxx.R;

/**
 * A goods row or grid cell (item_goods_row, item_boom_goods_grid), for the boom lists.
 */
final class HotGoodsHolder {

    private HotGoodsHolder() {
    }

    /**
     * The price text is built by Util.priceText from both the sale type and the price.
     */
    static void bind(View item, HotBean bean) {
        ((SimpleDraweeView) item.findViewById(R.id.iv_pic)).setImageURI(bean.getLogo());
        ((TextView) item.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) item.findViewById(R.id.tv_price)).setText(Util.priceText(item.getContext(), bean.getSaleType(), bean.getPrice()));
    }
}
