/*
 * Binds the shopping cart, a flat list of ShoppingCartBean rows where isHead marks a shop group
 * header, isFoot a group footer with totals, and the rest are goods. Each goods row gets fresh
 * listeners for check, add, reduce and delete, each holding the row's position and bean; all of
 * them report to the one OnItemActionListener set on the adapter, with delete first going through
 * a confirmation dialog. The adapter itself does not change the list or any counts. A payload
 * refresh rebinds only the goods name.
 */
package com.belvavik.gs.shoppingcart.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.interheart.bjxx.R;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.bean.order.SaleType;
import com.belvavik.gs.shoppingcart.ShoppingcartFragment;
import com.belvavik.gs.util.FrescoUtil;
import com.belvavik.gs.util.Util;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ShoppingCartAdapter extends SuperBaseAdapter<ShoppingCartBean> {

    private static final int MAX_COUNT = 99;
    /**
     * The isChoose value that marks a goods row as selected; any other value shows the empty box.
     */
    private static final int CHECKED_FLAG = 1;
    /**
     * Package-visible so DeleteClickListener can open its dialog with it.
     */
    Context context;
    private ShoppingcartFragment fragment;
    private SignInfo signInfo;
    /**
     * Package-visible because the row listeners read it at tap time, so a listener set after rows
     * were bound is still used.
     */
    OnItemActionListener listener;

    public ShoppingCartAdapter(ShoppingcartFragment fragment, List<ShoppingCartBean> datas) {
        super(fragment.getContext(), datas);
        this.context = fragment.getContext();
        this.fragment = fragment;
        signInfo = Util.getCurrentUser();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    // Fills a group head, a group footer or a goods row.
    @Override
    protected void convert(BaseViewHolder viewHolder, ShoppingCartBean data, final int position) {
        // Head is tested before foot, as in getItemViewLayoutId, so each bean gets the binder for
        // the layout it was inflated with.
        if (data.getIsHead() == 1)
        {
            bindGroupHead(viewHolder, data, position, null);
        }else if (data.getIsFoot() == 1)
        {
            bindFootItem(viewHolder, data, position, null);
        }else {
            bindGoodsItem(viewHolder, data, position, null);
        }

    }

    private void bindGroupHead(BaseViewHolder viewHolder, ShoppingCartBean data, final int position,
                               c_2 wrapper) {
        Log.d("ShoppingCart","head name = " + data.getGroup() +" getIsCollect=" + data.getIsCollect());
        viewHolder.setVisible(R.id.layout_title, true);
        viewHolder.setText(R.id.tv_group_title, data.getGroup());
        // Same rule as the order list: blank unless the postage parses to a nonzero number, and a
        // non-numeric string throws NumberFormatException.
        if (TextUtils.isEmpty(data.getShopPostage()) || Double.parseDouble(data.getShopPostage()) == 0.0){
            viewHolder.setText(R.id.tv_group_del, "");
        }else
            viewHolder.setText(R.id.tv_group_del, context.getString(R.string.shopingcar_shoppost_info,String.valueOf(data.getShopPostage())));

        if(data.getIsCollect() == 1) {
            viewHolder.setVisible(R.id.txt_jc_tip,true);
        }else{
            viewHolder.setVisible(R.id.txt_jc_tip,false);
        }
    }

    private void bindGoodsItem(BaseViewHolder viewHolder, ShoppingCartBean data, final int position,
                               c_2 wrapper) {
        FrescoUtil.setImageUrl((SimpleDraweeView) viewHolder.getView(R.id.goods_pic), data.getGoodsImg(), 80, 80);
        // Only NORMAL_INTEGRAL goods get a two-line price, money on the first line and the points
        // given on the second at 70% size; other sale types show plain money.
        if (data.getSaleType() == SaleType.NORMAL_INTEGRAL.getValue()){
            viewHolder.setText(R.id.tx_price, buildSpannableText("¥ " + data.getPrice()+"\n送" + data.getGiveJifen() + "积分"));
        }else
            viewHolder.setText(R.id.tx_price, context.getString(R.string.rmb, String.valueOf(data.getPrice())));
        viewHolder.setText(R.id.tx_num, data.getBuyGoodsNumber() + "");
        viewHolder.setText(R.id.tv_name, data.getGoodsName());
        if (TextUtils.isEmpty(data.getPostageInfo())){
            viewHolder.setVisible(R.id.tv_good_post_info, false);
        }else{
            viewHolder.setVisible(R.id.tv_good_post_info, true);
            viewHolder.setText(R.id.tv_good_post_info, data.getPostageInfo());
        }
        // The divider is hidden only at adapter position 0, not after each group head.
        if (position == 0){
            viewHolder.setVisible(R.id.v_line, false);
        }else {
            viewHolder.setVisible(R.id.v_line, true);
        }

        ImageView img_check = (ImageView) viewHolder.getView(R.id.img_check);
        if (data.getIsChoose() == CHECKED_FLAG){
            img_check.setImageResource(R.drawable.square_choose_h);
        }else {
            img_check.setImageResource(R.drawable.square_choose);
        }
        // The txt_st label shows whenever isSale is anything other than 1.
        if (data.getIsSale() == 1){
            viewHolder.setVisible(R.id.txt_st, false);
        }else{
            viewHolder.setVisible(R.id.txt_st, true);
        }
        // New listeners are made on each bind so a recycled view reports the position and bean of
        // its latest bind, not those of an earlier row.
        viewHolder.getView(R.id.v_check).setOnClickListener(new CheckClickListener(this, position, data));

        viewHolder.setOnClickListener(R.id.bt_add, new AddClickListener(this, position, data));
        viewHolder.setText(R.id.tv_content, data.getpName());
        viewHolder.setOnClickListener(R.id.bt_reduce, new ReduceClickListener(this, position, data));
        viewHolder.setOnClickListener(R.id.tv_del, new DeleteClickListener(this, position, data));
    }

    private void bindFootItem(BaseViewHolder viewHolder, ShoppingCartBean data, final int position, c_2 wrapper){
        viewHolder.setText(R.id.tv_group_amout, data.getTotal());

        // The group's postage note is hidden when empty so a recycled footer shows no stale text.
        if (TextUtils.isEmpty(data.getShopPostageInfo())){
            viewHolder.setVisible(R.id.tv_info, false);
        }else
        {
            viewHolder.setVisible(R.id.tv_info, true);
            viewHolder.setText(R.id.tv_info, data.getShopPostageInfo());
        }
    }

    private SpannableStringBuilder buildSpannableText(String str){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // Shrinks the text from the first newline to the end to 70%; the string needs a newline,
        // since indexOf returning -1 makes setSpan throw.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.7f), str.indexOf("\n"), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    // Refreshes only the goods name.
    @Override
    protected void convertPayloads(BaseViewHolder viewHolder, ShoppingCartBean data, int position) {
        // Partial updates touch only the name, leaving the image, count, check state and listeners
        // as last bound.
        viewHolder.setText(R.id.tv_name, data.getGoodsName());
    }

    // Layout for a group head, a group footer or a goods row.
    @Override
    protected int getItemViewLayoutId(int viewType, ShoppingCartBean msg) {
        // Checks the flags in the same order as convert.
        if (msg.getIsHead() == 1) {
            return R.layout.shoppingcart_item_title;
        }else if (msg.getIsFoot() == 1){
            return R.layout.shoppingcart_item_foot;
        }
        return R.layout.shoppingcart_item;
    }

    /**
     * Row action callbacks; each gets the adapter position and bean from the row's last bind, and
     * onDelete comes only after the user confirms the dialog.
     */
    public interface OnItemActionListener {
        void onDelete(int position, ShoppingCartBean data);

        void onAdd(int position, ShoppingCartBean data);

        void onReduce(int position, ShoppingCartBean data);

        void onCheck(int position, ShoppingCartBean data);
    }
}
