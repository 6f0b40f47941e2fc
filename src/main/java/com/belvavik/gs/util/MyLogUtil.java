/*
 * Logs a message at error level under the fixed tag MyLog.
 */
package com.belvavik.gs.util;

import android.util.Log;

public class MyLogUtil {
    public static void e(String msg) {
        Log.e("MyLog", msg);
    }
}
