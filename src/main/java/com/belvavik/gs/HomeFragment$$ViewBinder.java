/*
 * Connects HomeFragment to its layout. The constructor looks up four required views and assigns
 * them to the fragment's fields. It then attaches debounced click listeners to four more views,
 * and every one of them forwards to onViewClicked. unbind undoes both steps and can run only once
 * per binding.
 */
package com.belvavik.gs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.interheart.bjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen inside the unbinder's constructor, so binding is complete when bind
    // returns, and the returned object is the only handle for undoing it.
    return new HomeFragmentUnbinder<>(target, finder, source);
  }

  protected static class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners; the fragment
     * has no fields for them.
     */
    private View viewImgIco;

    private View viewTvScan;

    private View viewBtSearch;

    private View viewTvSearch;

    protected HomeFragmentUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup fails if the id is absent from source or the view is not of the given class;
      // the quoted text names the member in that failure.
      target.mFrLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'mFrLoading'", FrameLayout.class);
      target.mActivityMain = finder.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", RelativeLayout.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.img_ico, "method 'onViewClicked'");
      viewImgIco = view;
      // The debouncing listener suppresses rapid repeat clicks before doClick hands the clicked
      // view to the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
      viewTvScan = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
      viewBtSearch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
      viewTvSearch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call lands here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mFrLoading = null;
      target.mActivityMain = null;
      target.recyclerView = null;
      target.refreshLayout = null;

      // Listeners are removed before the references are dropped, so these views stop calling into
      // the fragment after unbinding.
      viewImgIco.setOnClickListener(null);
      viewImgIco = null;
      viewTvScan.setOnClickListener(null);
      viewTvScan = null;
      viewBtSearch.setOnClickListener(null);
      viewBtSearch = null;
      viewTvSearch.setOnClickListener(null);
      viewTvSearch = null;

      this.target = null;
    }
  }
}
