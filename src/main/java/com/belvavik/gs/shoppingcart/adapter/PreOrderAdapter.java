/*
 * Binds the order-confirmation list, a flat list of ShoppingCartBean items holding three row
 * kinds: a group head (isHead 1), a remark footer (isFoot 1) and goods rows. getItemViewLayoutId
 * and convert test the flags in the same order, so a bean flagged as both is treated as a head in
 * both places and gets the binder matching its layout. Goods rows show image, name, spec,
 * quantity, a price formatted by sale type and optional postage text. Footer rows attach a
 * RemarkTextWatcher built with the row's bean to the remark field.
 */
package com.belvavik.gs.shoppingcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.interheart.bjxx.R;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.bean.order.SaleType;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class PreOrderAdapter extends SuperBaseAdapter<ShoppingCartBean> {

    /**
     * Kept for formatting string resources while binding.
     */
    private Context context;
    public PreOrderAdapter(Context context, List datas) {
        super(context, datas);
        this.context = context;
    }

    // Fills a group head, a remark footer or a goods row.
    @Override
    protected void convert(BaseViewHolder viewHolder, ShoppingCartBean data, final int position) {
        if (data.getIsHead() == 1) {
            bindGroupHead(viewHolder, data);
        }else if (data.getIsFoot() == 1) {
            bindRemarkField(viewHolder, data, position, null);
        } else {
            viewHolder.setImageUrl(R.id.drawee_view_goods, data.getGoodsImg());
            viewHolder.setText(R.id.tv_description, data.getGoodsName());
            viewHolder.setText(R.id.tv_goods_info, data.getpName());
            viewHolder.setText(R.id.tv_goods_count, context.getString(R.string.pre_pay_count, String.valueOf(data.getBuyGoodsNumber())));
            // INTEGRAL goods show the price as points; NORMAL_INTEGRAL and VIP_HOT goods that give
            // points show money plus points given; everything else, including those giving 0
            // points, shows plain money.
            if (data.getSaleType() == SaleType.INTEGRAL.getValue()){
                viewHolder.setText(R.id.tv_price, context.getString(R.string.integral, String.valueOf(data.getPrice())));
            }else if ((data.getSaleType() == SaleType.NORMAL_INTEGRAL.getValue() || data.getSaleType() == SaleType.VIP_HOT.getValue()) && data.getGiveJifen() != 0){
                viewHolder.setText(R.id.tv_price, context.getString(R.string.rmb_integral_give, String.valueOf(data.getPrice()), data.getGiveJifen()));
            }else viewHolder.setText(R.id.tv_price, context.getString(R.string.rmb, String.valueOf(data.getPrice())));
            if (TextUtils.isEmpty(data.getPostageInfo())){
                viewHolder.setVisible(R.id.tv_good_post_info, false);
            }else{
                viewHolder.setVisible(R.id.tv_good_post_info, true);
                viewHolder.setText(R.id.tv_good_post_info, data.getPostageInfo());
            }
            TextView textView = (TextView) viewHolder.getView(R.id.tv_price);
            // setTextSize with a bare number uses sp, so the price is 15sp on each bind.
            textView.setTextSize(15);
        }
    }


    private void bindGroupHead(BaseViewHolder viewHolder, ShoppingCartBean data) {
        viewHolder.setVisible(R.id.layout_title, true);
        viewHolder.setText(R.id.tv_group_title, data.getGroup());
        // Postage shows only when the string is non-empty and parses to a nonzero number: "0.00"
        // leaves the label blank, "5" shows it; a non-numeric string makes parseDouble throw
        // NumberFormatException.
        if (TextUtils.isEmpty(data.getShopPostage()) || Double.parseDouble(data.getShopPostage()) == 0.0){
            // Set to empty rather than left alone so a recycled view does not keep an earlier
            // group's postage.
            viewHolder.setText(R.id.tv_group_del, "");
        }else
            viewHolder.setText(R.id.tv_group_del, context.getString(R.string.shopingcar_shoppost_info, String.valueOf(data.getShopPostage())));

    }

    private void bindRemarkField(BaseViewHolder viewHolder, ShoppingCartBean data, final int position, c_2 wrapper){
        EditText et = (EditText) viewHolder.getView(R.id.et_remark);
        // A recycled EditText may still carry the watcher bound to the bean it showed before;
        // removing it first keeps edits from reaching that old bean and stops watchers piling up.
        if (et.getTag() instanceof  TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
        }
        final TextWatcher watcher = new RemarkTextWatcher(this, et, data);
        et.addTextChangedListener(watcher);
        // The tag holds the current watcher so the next bind of this view can find and remove it.
        et.setTag(watcher);
    }

    // Layout for a group head, a remark footer or a goods row.
    @Override
    protected int getItemViewLayoutId(int viewType, ShoppingCartBean msg) {
        if (msg.getIsHead() == 1){
            return R.layout.shoppingcart_item_title;
        }else if (msg.getIsFoot() == 1){
            return R.layout.pre_pay_foot_item;
        }
        return R.layout.pre_pay_mod_item;
    }

    // No extra binding for pre-order rows.
    @Override
    protected void convertPayloads(BaseViewHolder viewHolder, ShoppingCartBean object, int position) {

    }
}
