/*
 * Shows server HTML in a WebView that may exist before or after the content arrives; onCreateView
 * and setContent both call showContent, which loads only once both are present.
 */
package com.belvavik.gs.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The goods' detail page (HTML from the server).
 */
public class GoodsWebFragment extends Fragment {
    private WebView webView;
    private String content;

    public static GoodsWebFragment newInstance(int type) {
        return new GoodsWebFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        showContent();
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a later setContent only stores the text, which the next created view then
        // shows.
        webView = null;
    }

    public void setContent(String content) {
        this.content = content;
        showContent();
    }

    private void showContent() {
        if (webView != null && content != null) {
            // With a null base URL the page has no origin of its own to resolve relative links
            // against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
