/*
 * Shows an order's amount, offers wallet, WeChat Pay and Alipay as rows, and pays with the
 * selected row when the pay button is tapped. The wallet balance is requested on create and fills
 * the wallet row. A wallet payment goes to the server and, once answered, opens the result screen
 * as paid. The other two ways call ThirdPay.pay, whose boolean picks status 0 or 1. Failures
 * dismiss the loading dialog and toast the server's message.
 */
package com.belvavik.gs.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvavik.gs.bean.PayBean;
import com.belvavik.gs.bean.order.PayWay;
import com.belvavik.gs.bean.order.SaleType;
import com.belvavik.gs.presenter.PayPresenter;
import com.belvavik.gs.shoppingcart.adapter.PayWayAdapter;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import thirdpay.ThirdPay;

/**
 * Pays a created order: by wallet through the shop's server, or by WeChat Pay / Alipay. Paid or
 * not, it ends in PayResultActivity.
 */
public class PayActivity extends TranSlucentActivity implements IObjModeView, View.OnClickListener,
        SuperBaseAdapter.OnItemClickListener {
    /**
     * Request codes matching PayPresenter: balance replies arrive with 1, wallet payment replies
     * with 2.
     */
    private static final int BALANCE = 1;
    private static final int WALLET_PAY = 2;
    /**
     * Rows of the pay way list in the order onCreate builds them; index 0 is the wallet, which the
     * balance reply relies on.
     */
    private final List<PayBean> payWays = new ArrayList<>();
    private PayWayAdapter adapter;
    private PayPresenter presenter;
    private String orderId;
    private double payPrice;

    /**
     * integralPrice and giveJifen pick the price line's format, with 0 meaning none; payPrice is
     * shown and also passed to ThirdPay.
     */
    public static void startInstance(Activity activity, double payPrice, int integralPrice, String orderId, int giveJifen) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("integralPrice", integralPrice);
        intent.putExtra("orderId", orderId);
        intent.putExtra("giveJifen", giveJifen);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ((TextView) findViewById(R.id.common_title_text)).setText("支付");
        payPrice = getIntent().getDoubleExtra("payPrice", 0);
        orderId = getIntent().getStringExtra("orderId");
        int integralPrice = getIntent().getIntExtra("integralPrice", 0);
        int giveJifen = getIntent().getIntExtra("giveJifen", 0);
        // String.valueOf prints the double as Java does, e.g. 12.5 gives "12.5" and 12 gives
        // "12.0".
        String price = String.valueOf(payPrice);
        TextView tvPrice = (TextView) findViewById(R.id.tv_pay_price);
        // integralPrice wins over giveJifen: with 5 and 10, only the integral format is shown,
        // filled with the price text and 5.
        if (integralPrice != 0) {
            tvPrice.setText(getString(R.string.rmb_integral, price, integralPrice));
        } else if (giveJifen != 0) {
            tvPrice.setText(getString(R.string.rmb_integral_give, price, giveJifen));
        } else {
            tvPrice.setText(getString(R.string.rmb, price));
        }
        for (PayWay way : new PayWay[]{PayWay.WALLET, PayWay.WX_PAY, PayWay.ALI_PAY}) {
            PayBean bean = new PayBean();
            bean.setPayWay(way);
            payWays.add(bean);
        }
        adapter = new PayWayAdapter(this, payWays);
        adapter.setOnItemClickListener(this);
        RecyclerView rcyView = (RecyclerView) findViewById(R.id.rcy_view);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setAdapter(adapter);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        presenter = new PayPresenter(this);
        iPresenter = presenter;
        // The balance is fetched without showing the dialog; its reply comes back under code 1.
        presenter.getWalletBalance();
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Only marks the row; paying waits for the pay button.
        adapter.setSelectedPosition(position);
    }

    @Override
    public void onClick(View v) {
        PayWay way = payWays.get(adapter.getSelectedPosition()).getPayWay();
        if (way == PayWay.WALLET) {
            // The dialog stays up until the success or failure callback dismisses it.
            DialogUtil.getInstance().showDialog(this);
            presenter.payByWallet(orderId);
        } else {
            // ThirdPay.pay returns a boolean here: true opens the result as paid (0), false as
            // unpaid (1).
            showResult(ThirdPay.pay(this, way, orderId, payPrice) ? 0 : 1);
        }
    }

    private void showResult(int status) {
        // finish takes this screen off the back stack, so back from the result skips it.
        PayResultActivity.startInstance(this, orderId, SaleType.NORMAL.getValue(), status);
        finish();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        if (code == BALANCE) {
            // The balance reply's data is a Double, set on the wallet row and redrawn; codes other
            // than 1 and 2 do nothing.
            payWays.get(0).setAmount((Double) objModeBean.getData());
            adapter.notifyDataSetChanged();
        } else if (code == WALLET_PAY) {
            showResult(0);
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // A failed wallet payment leaves this screen open so another way can be tried.
        DialogUtil.getInstance().dismissDialog();
        Util.showToast(this, msg);
    }
}
