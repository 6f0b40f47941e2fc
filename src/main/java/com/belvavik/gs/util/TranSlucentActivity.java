package com.belvavik.gs.util;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belvavik.gs.presenter.BasePresenter;
import com.interheart.bjxx.R;

/**
 * Base screen: translucent status bar, the screen's presenter (detached when the screen goes) and
 * the title bar's back_img finishing the screen.
 */
public class TranSlucentActivity extends AppCompatActivity {
    public BasePresenter iPresenter;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The status bar is translucent: the screen's content starts below it.
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(true);
        View back = findViewById(R.id.back_img);
        if (back != null) {
            back.setOnClickListener(v -> {
                finish();
                Util.changeViewOutAnim(this);
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (iPresenter != null) {
            iPresenter.detachView();
        }
        super.onDestroy();
    }
}
