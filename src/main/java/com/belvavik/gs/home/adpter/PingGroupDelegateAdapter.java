/*
 * Lists flash-sale goods one row each in the item_goods_row layout, priced in yuan. Each row is
 * tagged with the state of every time slot whose uuid equals the goods' uuid.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belvavik.gs.HomeFragment;
import com.belvavik.gs.bean.PingGoodsBean;
import com.belvavik.gs.bean.PingTimeBean;
import com.interheart.bjxx.R;

import java.util.List;

/**
 * 秒杀商品: one row per goods of the chosen time slot, tagged with the state of its slot.
 */
public class PingGroupDelegateAdapter extends BaseDelegateAdapter<PingGoodsBean> {
    /**
     * The slots are held by reference, so the tags follow whatever the caller's list holds when a
     * row is bound.
     */
    private final List<PingTimeBean> slots;

    public PingGroupDelegateAdapter(Activity activity, LinearLayoutHelper helper, List<PingGoodsBean> list, List<PingTimeBean> slots) {
        super(activity, helper, 0, HomeFragment.VIEW_TYPE_SECTION_106, list, R.layout.item_goods_row);
        this.slots = slots;
    }

    @Override
    protected void bind(View view, int position) {
        PingGoodsBean goods = list.get(position);
        bindGoods(view, goods, rmb(goods.getPrice()));
        TextView tag = (TextView) view.findViewById(R.id.tv_tag);
        // Every slot is checked, and when several match, the last one's state stays on the tag.
        for (PingTimeBean slot : slots) {
            if (slot.getUuid().equals(goods.getUuid())) {
                tag.setText(slot.getState());
                tag.setVisibility(View.VISIBLE);
            }
        }
    }
}
