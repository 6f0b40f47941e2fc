// Stand-in for teyou commonlib's LogUtil: error-level logging through android.util.Log.
package com.teyou.commonlib.util;

import android.util.Log;

public class LogUtil {

    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void e(String msg) {
        Log.e("LogUtil", msg);
    }
}
