/*
 * Binds the views of GoodsHotDetailsActivity's layout to the activity's fields and attaches click
 * listeners, then undoes both on request. The bind call builds an ActivityUnbinder, and its
 * constructor does every lookup against the given source. Its unbind method clears the same fields
 * and listeners and may run only once. Lookups rely on the activity's content view already being
 * set, because each required view that is absent makes the finder throw.
 */
package com.belvavik.gs.goods;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.interheart.bjxx.R;
import com.belvavik.gs.widget.ConvenientBanner;
import com.belvavik.gs.widget.NoScrollViewPager;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * The type parameter lets the unbinder write straight to the activity's package-private fields,
 * which is why this class sits in the same package.
 */
public class GoodsHotDetailsActivity$$ViewBinder<T extends GoodsHotDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen inside the unbinder's constructor, so the returned Unbinder already
        // holds the finished bindings, and the caller keeps it to release them later.
        return new ActivityUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target plus one reference per clicked view so that unbind can remove the same
     * listeners it added; the target field also acts as the "still bound" flag.
     */
    protected static class ActivityUnbinder<T extends GoodsHotDetailsActivity> implements Unbinder {
        protected T target;

        /**
         * The eight view fields below are kept only for unbind, since two of the clicked views
         * (buy origin and join team) have no field on the activity to reach them through.
         */
        private View viewCollect;

        private View viewShare;

        private View viewShoppingCart;

        private View viewAddCart;

        private View viewGoodsBuy;

        private View viewStore;

        private View viewBuyOrigin;

        private View viewJoinTeam;

        /**
         * Each findRequired call throws when the id is not in the inflated layout, using its
         * description string in the message, so a layout missing any of these ids fails here
         * rather than later with a null field.
         */
        protected ActivityUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.title_head = finder.findRequiredViewAsType(source, R.id.title_head, "field 'title_head'", FrameLayout.class);
            target.convenientBanner = finder.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
            target.tvGoodsTitle = finder.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
            target.tvGoodsDescript = finder.findRequiredViewAsType(source, R.id.tv_goods_descript, "field 'tvGoodsDescript'", TextView.class);
            // Clickable views follow one fixed order: find the view untyped, cast it with its own
            // description, keep the reference for unbind, then attach a listener built with this
            // unbinder and the target. Every id handled this way also appears in the activity's
            // @OnClick list for onViewClick.
            view = finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClick'");
            target.mIvCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'mIvCollect'");
            viewCollect = view;
            view.setOnClickListener(new CollectClickListener(this,target));
            view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClick'");
            target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
            viewShare = view;
            view.setOnClickListener(new ShareClickListener(this,target));
            target.tvCartCount = finder.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
            target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
            target.viewpage = finder.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
            target.nestScroll = finder.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
            view = finder.findRequiredView(source, R.id.ll_shopping_cart, "field 'llShoppingCart' and method 'onViewClick'");
            target.llShoppingCart = (LinearLayout) finder.castView(view, R.id.ll_shopping_cart, "field 'llShoppingCart'");
            viewShoppingCart = view;
            view.setOnClickListener(new ShoppingCartClickListener(this,target));
            view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClick'");
            target.tvAddCart = (TextView) finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
            viewAddCart = view;
            view.setOnClickListener(new AddCartClickListener(this,target));
            view = finder.findRequiredView(source, R.id.tv_goods_buy, "field 'tvGoodsBuy' and method 'onViewClick'");
            target.tvGoodsBuy = (TextView) finder.castView(view, R.id.tv_goods_buy, "field 'tvGoodsBuy'");
            viewGoodsBuy = view;
            view.setOnClickListener(new GoodsBuyClickListener(this,target));
            target.layoutSimi = finder.findRequiredViewAsType(source, R.id.line_simi, "field 'layoutSimi'", LinearLayout.class);
            target.similarRcyView = finder.findRequiredViewAsType(source, R.id.similar_rcy_view, "field 'similarRcyView'", SuperRecyclerView.class);
            target.layoutGoodsDetail = finder.findRequiredViewAsType(source, R.id.ll_goods_detail, "field 'layoutGoodsDetail'", LinearLayout.class);
            target.layoutBuyControl = finder.findRequiredViewAsType(source, R.id.ll_buy_origin, "field 'layoutBuyControl'", LinearLayout.class);
            target.layoutJoinTeamControl = finder.findRequiredViewAsType(source, R.id.ll_join_team, "field 'layoutJoinTeamControl'", LinearLayout.class);
            target.layoutRush = finder.findRequiredViewAsType(source, R.id.layout_rush, "field 'layoutRush'", LinearLayout.class);
            target.tvRushTitle = finder.findRequiredViewAsType(source, R.id.tv_rush_title, "field 'tvRushTitle'", TextView.class);
            target.tvHour = finder.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
            target.tvMinute = finder.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
            target.tvSecond = finder.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
            // The id is spelled ll_sotre in both this lookup and the activity's @BindView and
            // @OnClick, so the three must change together.
            view = finder.findRequiredView(source, R.id.ll_sotre, "field 'llStore' and method 'onViewClick'");
            target.llStore = (LinearLayout) finder.castView(view, R.id.ll_sotre, "field 'llStore'");
            viewStore = view;
            view.setOnClickListener(new StoreClickListener(this,target));
            target.sdvStoreLogo = finder.findRequiredViewAsType(source, R.id.sdv_sotre_logo, "field 'sdvStoreLogo'", SimpleDraweeView.class);
            target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
            target.tvGoodsEx = finder.findRequiredViewAsType(source, R.id.tv_goods_ex, "field 'tvGoodsEx'", TextView.class);
            target.tvShopEx = finder.findRequiredViewAsType(source, R.id.tv_shop_ex, "field 'tvShopEx'", TextView.class);
            // This view only gets a listener and is never stored on the activity, so the
            // description names just the method and the view is kept solely in viewBuyOrigin.
            view = finder.findRequiredView(source, R.id.tv_buy_origin, "method 'onViewClick'");
            viewBuyOrigin = view;
            view.setOnClickListener(new BuyOriginClickListener(this,target));
            view = finder.findRequiredView(source, R.id.tv_join_team, "method 'onViewClick'");
            viewJoinTeam = view;
            view.setOnClickListener(new JoinTeamBindClickListener(this,target));
        }

        /**
         * Clears everything the constructor set; calling it a second time throws because target
         * has already been nulled.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // The null check is the only guard against double unbind, since the view fields are
            // not checked before use below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the activity fields drops its references to the view tree, so any code that
            // reads these fields after unbind sees null.
            target.title_head = null;
            target.convenientBanner = null;
            target.tvGoodsTitle = null;
            target.tvGoodsDescript = null;
            target.mIvCollect = null;
            target.ivShare = null;
            target.tvCartCount = null;
            target.tabLayout = null;
            target.viewpage = null;
            target.nestScroll = null;
            target.llShoppingCart = null;
            target.tvAddCart = null;
            target.tvGoodsBuy = null;
            target.layoutSimi = null;
            target.similarRcyView = null;
            target.layoutGoodsDetail = null;
            target.layoutBuyControl = null;
            target.layoutJoinTeamControl = null;
            target.layoutRush = null;
            target.tvRushTitle = null;
            target.tvHour = null;
            target.tvMinute = null;
            target.tvSecond = null;
            target.llStore = null;
            target.sdvStoreLogo = null;
            target.tvStoreName = null;
            target.tvGoodsEx = null;
            target.tvShopEx = null;

            // Each listener is removed before its reference is dropped; the listeners were built
            // with this unbinder and the target, so leaving them on the views would keep both
            // reachable.
            viewCollect.setOnClickListener(null);
            viewCollect = null;
            viewShare.setOnClickListener(null);
            viewShare = null;
            viewShoppingCart.setOnClickListener(null);
            viewShoppingCart = null;
            viewAddCart.setOnClickListener(null);
            viewAddCart = null;
            viewGoodsBuy.setOnClickListener(null);
            viewGoodsBuy = null;
            viewStore.setOnClickListener(null);
            viewStore = null;
            viewBuyOrigin.setOnClickListener(null);
            viewBuyOrigin = null;
            viewJoinTeam.setOnClickListener(null);
            viewJoinTeam = null;

            // Done last so that a failure in the steps above leaves target set and the state still
            // visibly bound.
            this.target = null;
        }
    }
}
