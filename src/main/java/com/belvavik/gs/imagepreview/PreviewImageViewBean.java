/*
 * Carries one preview picture between screens as a Parcelable: its url and an optional Rect of
 * where it sat, written and read in that order.
 */
package com.belvavik.gs.imagepreview;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture for the preview: its url and where it sat on the calling screen.
 */
public class PreviewImageViewBean implements Parcelable {
    private final String url;
    private Rect bounds;

    public PreviewImageViewBean(String url) {
        this.url = url;
    }

    /**
     * This constructor reads the fields in the same order writeToParcel writes them, so reordering
     * only one side would garble every bean sent.
     */
    private PreviewImageViewBean(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // A null Rect is written as a null marker and read back as null.
        dest.writeParcelable(bounds, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreviewImageViewBean> CREATOR = new Creator<PreviewImageViewBean>() {
        @Override
        public PreviewImageViewBean createFromParcel(Parcel in) {
            return new PreviewImageViewBean(in);
        }

        @Override
        public PreviewImageViewBean[] newArray(int size) {
            return new PreviewImageViewBean[size];
        }
    };
}
