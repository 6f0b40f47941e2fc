package com.belvavik.gs;

import android.app.Application;

import com.belvavik.gs.util.FrescoUtil;
import com.belvavik.gs.util.Util;

public class MyApplication extends Application {
    /**
     * Screen density (pixels per dp), read once at start.
     */
    public static float density;

    @Override
    public void onCreate() {
        super.onCreate();
        density = getResources().getDisplayMetrics().density;
        Util.init(this);
        FrescoUtil.init(this);
    }
}
