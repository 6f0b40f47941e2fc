/*
 * Builds a full-screen picture pager from the extras GPreviewBuilder puts in the intent: the image
 * list, the start index, the indicator type and the page fragment class. Each page is a fragment
 * of that class made with the picture's url, and each page change updates the index label.
 */
package com.belvavik.gs.imagepreview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belvavik.gs.util.TranSlucentActivity;
import com.interheart.bjxx.R;
import com.previewlibrary.GPreviewBuilder;

import java.util.List;

/**
 * Full-screen pictures as GPreviewBuilder hands them over: pages of the given fragment class from
 * the given index, with "n/total" for the Number indicator.
 */
public class GoodsPreviewActivity extends TranSlucentActivity {
    private List<PreviewImageViewBean> images;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_preview);
        images = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        // The index label shows only when the type extra equals the name of the Number constant,
        // so a missing extra hides it.
        boolean number = GPreviewBuilder.IndicatorType.Number.name().equals(getIntent().getStringExtra(GPreviewBuilder.KEY_TYPE));
        tvIndex.setVisibility(number ? View.VISIBLE : View.GONE);
        ViewPager pager = (ViewPager) findViewById(R.id.preview_pager);
        pager.setAdapter(new PreviewPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        pager.setCurrentItem(position);
        // This call is needed because setCurrentItem to the page already showing, such as 0, fires
        // no onPageSelected.
        showIndex(position);
    }

    private void showIndex(int position) {
        // The position is zero-based, so the third of 5 images (position 2) passes 3 and 5 to the
        // format.
        tvIndex.setText(getString(R.string.viewpager_indicator, position + 1, images.size()));
    }

    private class PreviewPagerAdapter extends FragmentPagerAdapter {

        PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putString("url", images.get(position).getUrl());
            // The class is read from the intent each time a page is first made. It needs the
            // public no-argument constructor that Fragment.instantiate uses, and it must read the
            // same "url" key.
            Class<?> page = (Class<?>) getIntent().getSerializableExtra(GPreviewBuilder.KEY_FRAGMENT);
            return Fragment.instantiate(GoodsPreviewActivity.this, page.getName(), args);
        }
    }
}
