/*
 * Binds the views of the pre-pay layout into fields of a PrePayActivity and routes clicks on five
 * of them to its onViewClick. bind creates a binding object whose constructor looks up every view
 * by id and assigns it to the target. For each clickable view, the binding keeps its own reference
 * so that unbind can later detach the listener. unbind clears the target's fields, removes those
 * listeners and forgets the target, so a second unbind call throws.
 */
package com.belvavik.gs.shoppingcart;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.interheart.bjxx.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * ContentView:activity_pre_pay
 */
public class PrePayActivity$$ViewBinder<T extends PrePayActivity> implements ViewBinder<T> {
  /**
   * Returns a new binding for the target; the caller must keep the returned Unbinder in order to
   * release the views later.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new PrePayActivityBinding<>(target, finder, source);
  }

  /**
   * Holds the target plus separate references to the five views that got click listeners, because
   * unbind nulls the target's own fields before it detaches the listeners.
   */
  protected static class PrePayActivityBinding<T extends PrePayActivity> implements Unbinder {
    private View mTvAddAddressView;
    private View mRlAddressInfoView;
    private View mBtnConfirmView;
    private View mTvTicketView;
    private View mSwTicketView;
    protected T target;

    /**
     * Each findRequired call throws if the layout lacks the id, so a binding is never left
     * half-filled; the description string only appears in that error.
     */
    protected PrePayActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;
      target.common_title_text = finder.findRequiredViewAsType(source, R.id.common_title_text, "field 'common_title_text'", TextView.class);
      View tvAddAddress;
      // Looked up once as a plain View so the same instance can be cast into the field and also
      // receive the click listener.
      tvAddAddress = finder.findRequiredView(source, R.id.tv_add_address, "field 'mTvAddAddress' and method 'onViewClick'");
      target.mTvAddAddress = (TextView) finder.castView(tvAddAddress, R.id.tv_add_address, "field 'mTvAddAddress'");
      mTvAddAddressView = tvAddAddress;
      // ButterKnife's debouncing listener ignores further clicks arriving in quick succession, so
      // a double tap calls onViewClick only once.
      tvAddAddress.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClick(view);
        }
      });
      View rlAddressInfo;
      rlAddressInfo = finder.findRequiredView(source, R.id.rl_address_info, "field 'rl_address_info' and method 'onViewClick'");
      target.rl_address_info = (RelativeLayout) finder.castView(rlAddressInfo, R.id.rl_address_info, "field 'rl_address_info'");
      mRlAddressInfoView = rlAddressInfo;
      rlAddressInfo.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClick(view);
        }
      });
      target.mTvUserInfo = finder.findRequiredViewAsType(source, R.id.tv_user_info, "field 'mTvUserInfo'", TextView.class);
      target.mTvUserAddress = finder.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
      target.tv_all_money = finder.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
      target.tv_bottom_price = finder.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
      target.tv_all_goods_money = finder.findRequiredViewAsType(source, R.id.tv_all_goods_money, "field 'tv_all_goods_money'", TextView.class);
      target.mRcyView = finder.findRequiredViewAsType(source, R.id.rcy_view, "field 'mRcyView'", SuperRecyclerView.class);
      target.tv_all_postage = finder.findRequiredViewAsType(source, R.id.tv_all_postage, "field 'tv_all_postage'", TextView.class);
      View btnConfirm;
      btnConfirm = finder.findRequiredView(source, R.id.btn_confirm, "field 'btConfirm' and method 'onViewClick'");
      target.btConfirm = (Button) finder.castView(btnConfirm, R.id.btn_confirm, "field 'btConfirm'");
      mBtnConfirmView = btnConfirm;
      btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClick(view);
        }
      });
      View tvTicket;
      tvTicket = finder.findRequiredView(source, R.id.tv_ticket, "field 'tvTicket' and method 'onViewClick'");
      target.tvTicket = (TextView) finder.castView(tvTicket, R.id.tv_ticket, "field 'tvTicket'");
      mTvTicketView = tvTicket;
      tvTicket.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClick(view);
        }
      });
      View swTicket;
      swTicket = finder.findRequiredView(source, R.id.sw_ticket, "field 'swTicket' and method 'onViewClick'");
      target.swTicket = (SwitchCompat) finder.castView(swTicket, R.id.sw_ticket, "field 'swTicket'");
      mSwTicketView = swTicket;
      swTicket.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClick(view);
        }
      });
      target.linJicai = finder.findRequiredViewAsType(source, R.id.lin_jicai, "field 'linJicai'", LinearLayout.class);
      target.tvJicai = finder.findRequiredViewAsType(source, R.id.tv_jicai, "field 'tvJicai'", TextView.class);
      // Kept as a plain View with no cast, since only its visibility is changed.
      target.vJicai = finder.findRequiredView(source, R.id.v_jicai, "field 'vJicai'");
      target.linJifen = finder.findRequiredViewAsType(source, R.id.lin_jifen, "field 'linJifen'", LinearLayout.class);
      target.tvJifen = finder.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
      target.vJifen = finder.findRequiredView(source, R.id.v_jifen, "field 'vJifen'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared binding has a null target, so calling unbind twice fails here instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling the fields drops the activity's hold on the view tree.
      target.common_title_text = null;
      target.mTvAddAddress = null;
      target.rl_address_info = null;
      target.mTvUserInfo = null;
      target.mTvUserAddress = null;
      target.tv_all_money = null;
      target.tv_bottom_price = null;
      target.tv_all_goods_money = null;
      target.mRcyView = null;
      target.tv_all_postage = null;
      target.btConfirm = null;
      target.tvTicket = null;
      target.swTicket = null;
      target.linJicai = null;
      target.tvJicai = null;
      target.vJicai = null;
      target.linJifen = null;
      target.tvJifen = null;
      target.vJifen = null;

      // Listeners are removed through the kept references, because the matching target fields were
      // already nulled above.
      mTvAddAddressView.setOnClickListener(null);
      mTvAddAddressView = null;
      mRlAddressInfoView.setOnClickListener(null);
      mRlAddressInfoView = null;
      mBtnConfirmView.setOnClickListener(null);
      mBtnConfirmView = null;
      mTvTicketView.setOnClickListener(null);
      mTvTicketView = null;
      mSwTicketView.setOnClickListener(null);
      mSwTicketView = null;

      // Marks the binding as cleared for the check at the top of unbind.
      this.target = null;
    }
  }
}
