package com.belvavik.gs.imagepreview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.belvavik.gs.util.TranSlucentActivity;
import com.interheart.bjxx.R;
import com.previewlibrary.GPreviewBuilder;

import java.util.List;

/**
 * Full-screen pictures as GPreviewBuilder hands them over, from the given index, with "n/total".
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
        showIndex(position);
    }

    private void showIndex(int position) {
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
            return GoodsPreviewFragment.newInstance(images.get(position).getUrl());
        }
    }
}
