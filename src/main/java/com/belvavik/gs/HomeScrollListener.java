package com.belvavik.gs;

import android.support.v7.widget.RecyclerView;

/**
 * The home list needs no reaction to scrolling; the default callbacks are kept.
 */
public class HomeScrollListener extends RecyclerView.OnScrollListener {

    public HomeScrollListener(HomeFragment fragment) {
    }
}
