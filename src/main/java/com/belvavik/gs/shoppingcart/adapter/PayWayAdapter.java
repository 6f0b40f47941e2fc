/*
 * Binds a list of payment methods and keeps one selected index that callers set and read. Each row
 * shows the method name, with the wallet balance appended in two-decimal form, a divider on every
 * row but the last, a check mark on the selected row, and an icon chosen by method. Changing the
 * selection redraws the whole list, so the old row loses its mark and the new row gains it.
 */
package com.belvavik.gs.shoppingcart.adapter;

import android.content.Context;

import com.interheart.bjxx.R;
import com.belvavik.gs.bean.PayBean;
import com.belvavik.gs.bean.order.PayWay;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class PayWayAdapter extends SuperBaseAdapter<PayBean> {

    /**
     * Starts at 0, so the first row shows as selected until a caller picks another; a value
     * matching no row leaves every row unchecked.
     */
    private int selectedPosition;

    public PayWayAdapter(Context context, List datas) {
        super(context, datas);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Two rows change at once, the old selection and the new one, so the whole list is
        // redrawn.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // Fills the payment row: title, divider, selection mark and icon.
    @Override
    protected void convert(BaseViewHolder viewHolder, PayBean bean, int pos){
        if (bean.getPayWay() == PayWay.WALLET) {
            // "0.00" always keeps two decimals and a zero integer part: 12.5 shows "12.50", and
            // 0.5 shows "0.50".
            DecimalFormat format = new DecimalFormat("0.00");
            viewHolder.setText(R.id.tv_pay_title, bean.getPayWay().getPayName() + "(" + format.format(bean.getAmount()) + ")");
        } else {
            viewHolder.setText(R.id.tv_pay_title, bean.getPayWay().getPayName());
        }
        // With 3 rows, positions 0 and 1 show the divider and position 2 does not.
        viewHolder.setVisible(R.id.view_line, pos != mData.size() - 1);
        viewHolder.setImageResource(R.id.iv_pay_select, selectedPosition == pos
                    ? R.drawable.square_choose_h :R.drawable.square_choose);
        // WX_PAY and ALI_PAY get their own icons; WALLET and every other method use the wallet
        // icon.
        if (bean.getPayWay() == PayWay.WX_PAY) {
            viewHolder.setImageResource(R.id.iv_pay_icon, R.drawable.pay_wx);
        } else if (bean.getPayWay() == PayWay.ALI_PAY) {
            viewHolder.setImageResource(R.id.iv_pay_icon, R.drawable.pay_ali);
        } else if (bean.getPayWay() == PayWay.WALLET) {
            viewHolder.setImageResource(R.id.iv_pay_icon, R.drawable.pay_wallet);
        } else {
            viewHolder.setImageResource(R.id.iv_pay_icon, R.drawable.pay_wallet);
        }
    }

    // No extra binding for payment rows.
    @Override
    protected void convertPayloads(BaseViewHolder viewHolder, PayBean bean, final int position) {

    }

    // Layout of a payment row.
    @Override
    protected int getItemViewLayoutId(int viewType, PayBean msg) {
        return R.layout.pay_item;
    }
}
