package com.belvavik.gs.presenter;

import com.belvavik.gs.util.bean.IObjModeView;

/**
 * The wallet: its balance (code 1, a Double) and paying an order from it (code 2).
 */
public class PayPresenter extends BasePresenter {

    public PayPresenter(IObjModeView view) {
        super(view);
    }

    public void getWalletBalance() {
        post("pay/balance", params(), Double.class, 1);
    }

    public void payByWallet(String orderId) {
        post("pay/wallet", params("orderId", orderId), null, 2);
    }
}
