package com.belvavik.gs;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric, which has no native loader: SoLoader goes to test mode, then
 * the app's own start runs.
 */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
