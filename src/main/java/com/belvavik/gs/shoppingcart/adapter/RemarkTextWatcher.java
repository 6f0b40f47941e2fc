package com.belvavik.gs.shoppingcart.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.belvavik.gs.bean.ShoppingCartBean;

/**
 * Keeps a shop's note in its foot row bean, which createOrder sends. Made before it is added, it
 * first puts that bean's note into the (possibly recycled) field.
 */
class RemarkTextWatcher implements TextWatcher {
    private final ShoppingCartBean bean;

    RemarkTextWatcher(PreOrderAdapter adapter, EditText editText, ShoppingCartBean bean) {
        this.bean = bean;
        editText.setText(bean.getRemark());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        bean.setRemark(s.toString());
    }
}
