/*
 * Forwards a tap on a goods row's reduce button to the adapter's action listener with the position
 * and bean captured at bind time; the listener is called directly, so setOnItemActionListener must
 * run before the button can be tapped.
 */
package com.belvavik.gs.shoppingcart.adapter;

import android.view.View;

import com.belvavik.gs.bean.ShoppingCartBean;

class ReduceClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int position;
    final ShoppingCartBean bean;

    ReduceClickListener(ShoppingCartAdapter adapter, int position, ShoppingCartBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onReduce(position, bean);
    }
}
