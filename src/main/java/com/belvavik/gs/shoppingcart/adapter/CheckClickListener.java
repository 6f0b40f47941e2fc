/*
 * Forwards a tap on a goods row's check area to the adapter's action listener, passing the
 * position and bean captured when the row was bound; nothing happens while no listener is set.
 */
package com.belvavik.gs.shoppingcart.adapter;

import android.view.View;

import com.belvavik.gs.bean.ShoppingCartBean;

class CheckClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int position;
    final ShoppingCartBean bean;

    CheckClickListener(ShoppingCartAdapter adapter, int position, ShoppingCartBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onCheck(position, bean);
    }
}
