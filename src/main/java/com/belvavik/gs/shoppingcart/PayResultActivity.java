/*
 * Opened by PayActivity with an order number and a status. Status 0 shows the paid text; any other
 * value, or a missing extra read as 1, shows the unpaid text. The order number is shown after a
 * fixed label.
 */
package com.belvavik.gs.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belvavik.gs.util.TranSlucentActivity;
import com.interheart.bjxx.R;

/**
 * The outcome of a payment: the order number and whether it is paid (status 0).
 */
public class PayResultActivity extends TranSlucentActivity {

    public static void startInstance(Activity activity, String orderNo, int saleType, int status) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        // onCreate reads back these two keys.
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ((TextView) findViewById(R.id.common_title_text)).setText("支付结果");
        boolean paid = getIntent().getIntExtra("status", 1) == 0;
        ((TextView) findViewById(R.id.tv_pay_status)).setText(paid ? "支付成功" : "未支付");
        ((TextView) findViewById(R.id.tv_order_no)).setText("订单号：" + getIntent().getStringExtra("orderNo"));
    }
}
