/*
 * Builds one drawee page per banner url and tags it with its position; the one click handler
 * shared by all pages reads that tag and the page's on-screen bounds and hands both, with every
 * picture url, to the activity's startPreview.
 */
package com.belvavik.gs.goods;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.belvavik.gs.widget.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A banner page per picture url; a tap previews all pictures from the tapped one.
 */
class BannerPageHolderFactory implements ConvenientBanner.PageHolderCreator<String>, View.OnClickListener {
    private final GoodsHotDetailsActivity activity;

    BannerPageHolderFactory(GoodsHotDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createPage(Context context, int position, String url) {
        SimpleDraweeView page = new SimpleDraweeView(context);
        page.setImageURI(url);
        // The tag is the only link from a clicked page back to its index; onClick casts it to
        // Integer.
        page.setTag(position);
        page.setOnClickListener(this);
        return page;
    }

    @Override
    public void onClick(View v) {
        Rect bounds = new Rect();
        // Fills bounds with where the tapped page sits on screen.
        v.getGlobalVisibleRect(bounds);
        activity.startPreview(bounds, (Integer) v.getTag(), activity.picUrls.toArray(new String[0]));
    }
}
