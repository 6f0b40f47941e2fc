/*
 * Fills the five bound view fields of BoomGoodsListActivity from the given source and sets them
 * back to null on unbind. bind hands the work to BoomGoodsListUnbinder, whose constructor does
 * every lookup and keeps the activity for the later unbind.
 */
package com.belvavik.gs.goods;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class BoomGoodsListActivity$$ViewBinder<T extends BoomGoodsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new BoomGoodsListUnbinder<>(target, finder, source);
  }

  protected static class BoomGoodsListUnbinder<T extends BoomGoodsListActivity> implements Unbinder {
    protected T target;

    protected BoomGoodsListUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The field keeps its underscore name, and the same text appears in the lookup's error
      // message.
      target.common_title_text = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'common_title_text'", TextView.class);
      target.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
      target.mRcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'mRcyView'", SuperRecyclerView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind works once. After target is cleared below, another call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.common_title_text = null;
      target.ivRight = null;
      target.mRcyView = null;
      target.rlEmpty = null;
      target.rlRoot = null;

      this.target = null;
    }
  }
}
