/*
 * Binds the shopping cart fragment's views with Butterknife. bind returns a Binding, which finds
 * each required view in the source, stores it in the fragment's package-visible field and attaches
 * a click listener to three of them. The Binding keeps those three views itself, so unbind can
 * detach their listeners after it clears the fragment's fields. A second unbind call throws,
 * because the first one sets target to null.
 */
package com.belvavik.gs.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ShoppingcartFragment$$ViewBinder<T extends com.belvavik.gs.shoppingcart.ShoppingcartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends com.belvavik.gs.shoppingcart.ShoppingcartFragment> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can still reach the clickable views after the fragment's fields are cleared.
     */
    private View emptyView;

    private View buyView;

    private View selectAllView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field in Butterknife's error when the id is absent or the
      // view has another type.
      target.rcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
      target.linBt = finder.findRequiredViewAsType(source, R.id.lin_bt, "field 'linBt'", LinearLayout.class);
      target.tipPic = finder.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
      target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
      // This view is both a field and a click target, so it is found once, then cast for the
      // field, and the raw view is kept for unbind.
      view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty' and method 'onViewClicked'");
      target.rlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
      emptyView = view;
      view.setOnClickListener(new EmptyClickListener(this, target));
      view = finder.findRequiredView(source, R.id.txt_buy, "field 'txtBuy' and method 'onViewClicked'");
      target.txtBuy = (TextView) finder.castView(view, R.id.txt_buy, "field 'txtBuy'");
      buyView = view;
      view.setOnClickListener(new BuyClickListener(this, target));
      view = finder.findRequiredView(source, R.id.tv_title_money, "field 'tv_title_money' and method 'onViewClicked'");
      target.tv_title_money = (TextView) finder.castView(view, R.id.tv_title_money, "field 'tv_title_money'");
      selectAllView = view;
      view.setOnClickListener(new SelectAllClickListener(this, target));
      target.txt_count = finder.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Only the first call gets past this point.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcyView = null;
      target.linBt = null;
      target.tipPic = null;
      target.tvTip = null;
      target.rlEmpty = null;
      target.txtBuy = null;
      target.tv_title_money = null;
      target.txt_count = null;

      // Listeners are detached before the references are dropped, because afterwards the views can
      // no longer be reached from here.
      emptyView.setOnClickListener(null);
      emptyView = null;
      buyView.setOnClickListener(null);
      buyView = null;
      selectAllView.setOnClickListener(null);
      selectAllView = null;

      this.target = null;
    }
  }
}
