/*
 * Holds a thumbnail's index and the comment's full Uri list and, on a tap, opens
 * ImagePagerActivity at that index.
 */
package com.belvavik.gs.goods.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.belvavik.gs.ImagePagerActivity;

import java.util.ArrayList;

/**
 * Opens a comment's pictures in the image pager at the one tapped.
 */
class PicClickListener implements View.OnClickListener {
    private final Context context;
    private final int index;
    private final ArrayList<Uri> uris;

    PicClickListener(Context context, int index, ArrayList<Uri> uris) {
        this.context = context;
        this.index = index;
        this.uris = uris;
    }

    @Override
    public void onClick(View v) {
        // The pager title is a fixed string reading "review pictures".
        ImagePagerActivity.startActivity(context, "评价图片", index, uris);
    }
}
