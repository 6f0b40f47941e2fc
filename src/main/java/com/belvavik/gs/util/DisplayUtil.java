/*
 * Converts dp to pixels and reads the screen size, all from the context's display metrics, through
 * one shared instance.
 */
package com.belvavik.gs.util;

import android.content.Context;

public class DisplayUtil {
    private static final DisplayUtil INSTANCE = new DisplayUtil();

    public static DisplayUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    public int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
