/*
 * Hosts two fragments in one container and switches them by hiding one and showing the other, so
 * neither is destroyed on a tab change. Launch intents, later intents to the running instance and
 * tab clicks all end in select, which keeps fragment visibility and tab colours in step with
 * current.
 */
package com.belvavik.gs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.belvavik.gs.shoppingcart.ShoppingcartFragment;
import com.belvavik.gs.util.TranSlucentActivity;
import com.interheart.bjxx.R;

/**
 * Launcher: the home tab and the cart tab, both added once and switched with hide/show.
 */
public class MainActivity extends TranSlucentActivity implements View.OnClickListener {
    private static final String[] TAGS = {"home", "cart"};
    private Fragment[] fragments;
    private TextView[] tabs;
    private TextView tvCartRed;
    /**
     * Starts at -1, which is no tab, so the first select always runs, also after the activity is
     * recreated.
     */
    private int current = -1;

    /**
     * Brings the running MainActivity to front with this intent; "mainIndex" 2 opens the cart.
     */
    public static void startActivity(Context context, Intent intent) {
        intent.setClass(context, MainActivity.class);
        // If an instance is already in the task, the activities above it close and that instance
        // gets onNewIntent instead of a new one being made.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_home), (TextView) findViewById(R.id.tv_tab_cart)};
        tvCartRed = (TextView) findViewById(R.id.tv_cart_red);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState == null) {
            // commitNow applies the adds at once so the lookups below find them; after a
            // recreation the restored fragments are only looked up by tag.
            fm.beginTransaction().add(R.id.fl_content, HomeFragment.newInstance(), TAGS[0])
                    .add(R.id.fl_content, ShoppingcartFragment.newInstance(), TAGS[1]).commitNow();
        }
        fragments = new Fragment[]{fm.findFragmentByTag(TAGS[0]), fm.findFragmentByTag(TAGS[1])};
        select(tabOf(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept so that later getIntent calls see this intent and not the one that started the
        // activity.
        setIntent(intent);
        select(tabOf(intent));
    }

    private int tabOf(Intent intent) {
        // Only 2 maps to the cart (1); a missing extra or any other value, e.g. 1, picks home (0).
        return intent.getIntExtra("mainIndex", 0) == 2 ? 1 : 0;
    }

    @Override
    public void onClick(View v) {
        select(v == tabs[1] ? 1 : 0);
    }

    private void select(int index) {
        // Avoids an empty transaction when the tab already shown is tapped again.
        if (index == current) {
            return;
        }
        current = index;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            tabs[i].setTextColor(i == index ? 0xFFCF2020 : 0xFF666666);
        }
        ft.commit();
    }

    /**
     * Shows the cart's goods count on the cart tab; 0 hides it.
     */
    public void setShopCarRed(int count) {
        // The text is set even for 0; only counts above 0 show the badge, so a negative count
        // hides it too.
        tvCartRed.setText(String.valueOf(count));
        tvCartRed.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
