/*
 * One preview page built in code rather than from a layout: a drawee showing the picture at the
 * url argument, fitted whole to the screen. A tap finishes the host activity, so the whole preview
 * closes, not just this page.
 */
package com.belvavik.gs.imagepreview;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One picture of the preview (argument "url"), fitted to the screen; a tap closes the preview.
 */
public class GoodsPreviewFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SimpleDraweeView view = new SimpleDraweeView(getContext());
        // FIT_CENTER keeps the aspect ratio, so a wide picture leaves empty bands above and below
        // it.
        view.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        view.setImageURI(Uri.parse(getArguments().getString("url")));
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        getActivity().finish();
    }
}
