/*
 * Sets up Fresco's image pipeline once, then loads pictures into SimpleDraweeViews. showThumb and
 * setImageUrl both go through load, which asks for the picture at the given size and reuses the
 * view's current controller. init must run before either, because both build controllers from
 * Fresco.
 */
package com.belvavik.gs.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtil {

    /**
     * Native code is off: the Java decoders and memory work everywhere, Robolectric included.
     */
    public static void init(Context context) {
        // With downsampling on, the resize options set in load shrink pictures while they decode
        // rather than after.
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(true)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }

    public static void showThumb(Context context, SimpleDraweeView view, int width, int height, Uri uri, int placeholderRes) {
        view.getHierarchy().setPlaceholderImage(placeholderRes);
        load(view, uri, width, height);
    }

    /**
     * A null or empty url clears the view.
     */
    public static void setImageUrl(SimpleDraweeView view, String url, int width, int height) {
        load(view, TextUtils.isEmpty(url) ? null : Uri.parse(url), width, height);
    }

    private static void load(SimpleDraweeView view, Uri uri, int width, int height) {
        // A null uri gives a null request, so the controller loads nothing and the view drops the
        // picture it showed.
        ImageRequest request = uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }
}
