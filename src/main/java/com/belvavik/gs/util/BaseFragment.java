/*
 * Gives fragments a fixed build order: the layout from getLayoutId is inflated without attaching
 * it to the container, initView gets the root to find its views, and initData runs last with the
 * saved state. Views therefore exist before data is loaded. setScreamColor lets a fragment
 * recolour its activity's status bar.
 */
package com.belvavik.gs.util;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Inflates getLayoutId(), then calls initView with the root, then initData.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initView(View root);

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        initView(root);
        initData(savedInstanceState);
        return root;
    }

    /**
     * Paints the activity's status bar with colour ("#rrggbb"); before Android 5 it stays translucent.
     */
    protected void setScreamColor(String colour) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // Translucent status must be cleared and system bar backgrounds drawn for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            window.setStatusBarColor(Color.parseColor(colour));
        }
    }
}
