package com.belvavik.gs.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.bean.order.SaleType;
import com.google.gson.Gson;
import com.interheart.bjxx.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Util {
    private static final String KEY_USER = "sign_info";
    private static final Gson GSON = new Gson();
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void changeViewInAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void changeViewOutAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    /**
     * Rounds half up on the decimal form of value, so 2.675 gives 2.68 at scale 2.
     */
    public static double getBigDecimalValueScale(int scale, double value) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A goods price as its sale type counts it: integral for integral goods, else yuan.
     */
    public static String priceText(Context context, int saleType, double price) {
        return context.getString(saleType == SaleType.INTEGRAL.getValue() ? R.string.integral : R.string.rmb,
                String.valueOf(price));
    }

    /**
     * The user kept by setCurrentUser, or null when nobody is signed in.
     */
    public static SignInfo getCurrentUser() {
        return GSON.fromJson(prefs.getString(KEY_USER, null), SignInfo.class);
    }

    /**
     * The kept user with the companies sign-in returned.
     */
    public static SignInfo getCurrentUserAndCompany() {
        return getCurrentUser();
    }

    /**
     * Keeps user on the device; null signs out.
     */
    public static void setCurrentUser(SignInfo user) {
        prefs.edit().putString(KEY_USER, user == null ? null : GSON.toJson(user)).apply();
    }
}
