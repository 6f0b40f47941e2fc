/*
 * Looks up the views that AppraiseListActivity's bound fields need, stores them in those fields,
 * and sets the fields back to null on unbind. bind only builds an AppraiseListUnbinder, whose
 * constructor does every lookup, so all nine fields are filled before bind returns. The unbinder
 * keeps the activity so that unbind can clear the same fields later, and it can do that only once.
 */
package com.belvavik.gs.goods;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AppraiseListActivity$$ViewBinder<T extends AppraiseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AppraiseListUnbinder<>(target, finder, source);
  }

  protected static class AppraiseListUnbinder<T extends AppraiseListActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value marks the bindings as already
     * cleared.
     */
    protected T target;

    protected AppraiseListUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup pairs a layout id with the field's name. findRequiredViewAsType uses that name
      // in its error when the view is missing or has another type.
      target.backImg = finder.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
      target.commonTitleText = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.titleHead = finder.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
      target.mRcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'mRcyView'", SuperRecyclerView.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
      target.frLoading = finder.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call to unbind throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.backImg = null;
      target.commonTitleText = null;
      target.tvRight = null;
      target.titleHead = null;
      target.mRcyView = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;
      target.frLoading = null;

      this.target = null;
    }
  }
}
