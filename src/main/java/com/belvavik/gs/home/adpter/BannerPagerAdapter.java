/*
 * Pages a list of banners, one full-size drawee per banner loaded at the given width and height,
 * each opening its goods on a tap. The list is held by reference, so notifyDataSetChanged after it
 * changes shows the new banners.
 */
package com.belvavik.gs.home.adpter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belvavik.gs.bean.BannerBean;
import com.belvavik.gs.util.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * One picture per banner; a tap opens the goods the banner names.
 */
class BannerPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<BannerBean> banners;
    private final int width;
    private final int height;

    BannerPagerAdapter(Activity activity, List<BannerBean> banners, int width, int height) {
        this.activity = activity;
        this.banners = banners;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * Pages are rebuilt when the banners change; the pager keeps its current index.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key object, so pages are matched by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerBean banner = banners.get(position);
        SimpleDraweeView picture = new SimpleDraweeView(activity);
        FrescoUtil.setImageUrl(picture, banner.getLogo(), width, height);
        picture.setOnClickListener(new GoodsClickListener(activity, banner.getGoodsId()));
        // The page is added to the container here; the pager only keeps the returned object.
        container.addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return picture;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view instantiateItem added, so it can be removed directly.
        container.removeView((View) object);
    }
}
