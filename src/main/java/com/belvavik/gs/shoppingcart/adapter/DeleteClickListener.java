/*
 * Handles a tap on a goods row's delete control by opening a confirmation dialog rather than
 * deleting at once; the delete is reported only from the dialog's accept button.
 */
package com.belvavik.gs.shoppingcart.adapter;

import android.view.View;

import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.util.DialogUtil;

class DeleteClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int position;
    final ShoppingCartBean bean;

    DeleteClickListener(ShoppingCartAdapter adapter, int position, ShoppingCartBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The accept listener keeps a reference to this object, so the position and bean captured
        // at bind time reach onDelete.
        final View.OnClickListener acceptListener = new ConfirmDeleteListener(this);

        DialogUtil.getInstance().showNormalDialog(adapter.context, null, "确定将该商品移出购物车吗？", "取消", "确定", null, acceptListener);
    }
}
