// Stand-in for previewlibrary's GPreviewBuilder: starts the given preview activity with the images,
// the current index, the page fragment class and the indicator type as extras.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;

public class GPreviewBuilder {

    public static final String KEY_DATA = "imagePaths";
    public static final String KEY_POSITION = "position";
    public static final String KEY_FRAGMENT = "className";
    public static final String KEY_TYPE = "type";

    private final Activity activity;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder to(Class<?> activityClass) {
        intent.setClass(activity, activityClass);
        return this;
    }

    public GPreviewBuilder setData(ArrayList<? extends Parcelable> images) {
        intent.putParcelableArrayListExtra(KEY_DATA, images);
        return this;
    }

    public GPreviewBuilder setUserFragment(Class<?> fragmentClass) {
        intent.putExtra(KEY_FRAGMENT, fragmentClass);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(KEY_POSITION, index);
        return this;
    }

    // No preview screen here offers drag-to-close, so the flag is not passed on.
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type.name());
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }

    public enum IndicatorType {
        Dot, Number
    }
}
