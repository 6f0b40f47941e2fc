/*
 * Fills the four bound view fields of BoomZooListActivity (title text, right icon, list and
 * refresh container) from the given source, and clears them on unbind. The BoomZooListUnbinder
 * constructor does the lookups and keeps the activity until unbind nulls each field and then its
 * own reference.
 */
package com.belvavik.gs.goods;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.interheart.bjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoomZooListActivity$$ViewBinder<T extends BoomZooListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BoomZooListUnbinder<>(target, finder, source);
  }

  protected static class BoomZooListUnbinder<T extends BoomZooListActivity> implements Unbinder {
    protected T target;

    protected BoomZooListUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.common_title_text = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'common_title_text'", TextView.class);
      target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // The refresh container here is a SmartRefreshLayout, not the SuperRecyclerView used by the
      // other list screens.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws when unbind runs a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.common_title_text = null;
      target.ivRight = null;
      target.recyclerView = null;
      target.refreshLayout = null;

      this.target = null;
    }
  }
}
