/*
 * Shows a list of image Uris in a swipeable pager under a title bar, starting at a given index.
 * Callers launch it through startActivity, which packs the title, index and list into intent
 * extras that onCreate and initPager read back. Each page is a view created on demand and removed
 * when the pager discards it. The back button and the back key both finish with the same exit
 * animation.
 */
package com.belvavik.gs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.interheart.bjxx.R;
import com.belvavik.gs.util.DisplayUtil;
import com.belvavik.gs.util.FrescoUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends TranSlucentActivity implements View.OnClickListener {
    public static final String EXTRA_IMAGE_TITLE = "image_title";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    /**
     * These keys must match between startActivity and the reads in onCreate and initPager.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    HackyViewPager viewPager;
    TextView indicatorView;

    private  int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);

        viewPager = (HackyViewPager) findViewById(R.id.pager);
        indicatorView = (TextView) findViewById(R.id.indicator);
        ((TextView) findViewById(R.id.common_title_text)).setText(getIntent().getStringExtra(EXTRA_IMAGE_TITLE));
        findViewById(R.id.back_img).setOnClickListener(this);

        initPager();
    }

    private void initPager() {
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // Read back as the Serializable ArrayList that startActivity put in; when it is absent, no
        // adapter is set and the indicator is left unchanged.
        List<Uri> localImageUris = (List<Uri>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
        if (localImageUris != null) {
            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(localImageUris);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(new PageChangeListener(ImagePagerActivity.this));
            viewPager.setCurrentItem(currentIndex);

            // The indicator is one-based: currentIndex 2 with five images formats as 3 and 5.
            String text = getString(R.string.viewpager_indicator, currentIndex + 1, viewPager.getAdapter().getCount());
            indicatorView.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img: {
                finish();
                Util.changeViewOutAnim(this);
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                this.finish();
                Util.changeViewOutAnim(this);
                // Returning true consumes the back key so the default handling does not also run;
                // other keys go to super.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * viewPager适配器
     */
    private class ImagePagerAdapter extends PagerAdapter {
        List<String> titleList;
        List<Uri> imageUris;

        public ImagePagerAdapter(List<Uri> imageUris) {
            this.imageUris = imageUris;
        }

        @Override
        public int getCount() {
            return imageUris == null ? 0 : imageUris.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the page view itself, so the object can be removed from the
            // container directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public View createPage(ViewGroup container, int position) {
            SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int width = 480;
            // Height follows the screen's aspect ratio minus a 50 dp band, scaled to width 480;
            // multiplying before dividing limits integer truncation. For example, on a 1080x1920
            // screen where dip2px of 50 gives 150, the height is 480*(1920-150)/1080 = 786.
            int height = width * (DisplayUtil.getInstance().getScreenHeight(ImagePagerActivity.this) - DisplayUtil.getInstance().dip2px(ImagePagerActivity.this,50.0F)) / DisplayUtil.getInstance().getScreenWidth(ImagePagerActivity.this);
            FrescoUtil.showThumb(ImagePagerActivity.this, imageView, width, height, imageUris.get(position), R.drawable.default_rectangle);
            // FIT_CENTER fits the image inside the full-size page.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }
    }

    /**
     * @param currentPbostion 当前显示位置
     * @param imageUris 所有图片url列表
     */
    public static void startActivity(Context context, String title, int currentPbostion, ArrayList<Uri> imageUris) {
        // A null or empty list launches nothing, so the pager never opens without pages.
        if (imageUris == null || imageUris.size() == 0) { return; }

        context.startActivity(new Intent(context, ImagePagerActivity.class)
                .putExtra(EXTRA_IMAGE_TITLE, title)
                .putExtra(EXTRA_IMAGE_INDEX, currentPbostion)
                .putExtra(EXTRA_IMAGE_URLS, imageUris));
    }


}
