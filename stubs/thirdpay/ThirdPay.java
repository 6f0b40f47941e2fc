/*
 * Stands in for the WeChat Pay and Alipay SDKs, billing services that can't be reached here: every
 * payment comes back unpaid.
 */
package thirdpay;

import android.app.Activity;

import com.belvavik.gs.bean.order.PayWay;

public final class ThirdPay {

    private ThirdPay() {
    }

    public static boolean pay(Activity activity, PayWay payWay, String orderId, double amount) {
        return false;
    }
}
