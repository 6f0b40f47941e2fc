/*
 * Runs when the delete dialog's accept button is tapped and reports a delete to the adapter's
 * listener, using the position and bean held by the DeleteClickListener that created it.
 */
package com.belvavik.gs.shoppingcart.adapter;

import android.view.View;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener owner;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
        owner = deleteClickListener;
    }

    @Override
    public void onClick(View v) {
        if (owner.adapter.listener != null) owner.adapter.listener.onDelete(owner.position, owner.bean);
    }
}
