/*
 * Shows one goods item: it reads the goods id and an integer "jicai" flag from the launching
 * intent, builds the banner, tabs and similar-goods grid, then asks GoodsDetailPresenter for the
 * details. The presenter answers through showData, which stores the HotGoodsDetails and picks a
 * price layout, buy bar and countdown by sale type. Clicks go through onViewClick. Collect and
 * cart results come back by request code through loadDataOKWithCode, and a chosen group arrives in
 * onActivityResult. Both purchase paths end in goPrePay, which turns the details into cart beans
 * for PrePayActivity. goodsDetails stays null until showData succeeds, and every click first
 * checks it.
 */
package com.belvavik.gs.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.interheart.bjxx.R;
import com.belvavik.gs.MainActivity;
import com.belvavik.gs.MyApplication;
import com.belvavik.gs.presenter.GoodsDetailPresenter;
import com.belvavik.gs.bean.AddShopCarBean;
import com.belvavik.gs.bean.HotBeanDetail;
import com.belvavik.gs.bean.HotGoodsDetails;
import com.belvavik.gs.bean.PropertyBean;
import com.belvavik.gs.bean.PtingBean;
import com.belvavik.gs.bean.ShoppingCartBean;
import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.bean.order.SaleType;
import com.belvavik.gs.bean.order.TranslatePrePay;
import com.belvavik.gs.goods.adapter.GoodsParamAdapter;
import com.belvavik.gs.goods.adapter.PtingAdapter;
import com.belvavik.gs.home.adpter.SimilarGoodsAdapter;
import com.belvavik.gs.imagepreview.GoodsPreviewActivity;
import com.belvavik.gs.imagepreview.GoodsPreviewFragment;
import com.belvavik.gs.imagepreview.PreviewImageViewBean;
import com.belvavik.gs.shoppingcart.PrePayActivity;
import com.belvavik.gs.share.ShareHelper;
import com.belvavik.gs.store.StoreActivity;
import com.belvavik.gs.user.LoginActivity;
import com.belvavik.gs.util.DateUtil;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.DisplayUtil;
import com.belvavik.gs.util.FrescoUtil;
import com.belvavik.gs.util.MyCountDownTimer;
import com.belvavik.gs.util.MyLogUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.belvavik.gs.widget.ConvenientBanner;
import com.belvavik.gs.widget.GridSpaceDecoration;
import com.belvavik.gs.widget.NoScrollViewPager;
import com.belvavik.gs.widget.dialog.GoodsSelectDialog;
import com.previewlibrary.GPreviewBuilder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SpaceItemDecoration;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IObjModeView so the presenter can deliver data or errors through showData,
 * loadDataOKWithCode and loadDataFailureWithCode.
 */
public class GoodsHotDetailsActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.title_head)
    FrameLayout title_head;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_descript)
    TextView tvGoodsDescript;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;
    @BindView(R.id.ll_shopping_cart)
    LinearLayout llShoppingCart;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_goods_buy)
    TextView tvGoodsBuy;
    @BindView(R.id.line_simi)
    LinearLayout layoutSimi;
    @BindView(R.id.similar_rcy_view)
    SuperRecyclerView similarRcyView;
    @BindView(R.id.ll_goods_detail)
    LinearLayout layoutGoodsDetail;
    /**
     * Read from the intent in onCreate before initView, because setupTabs passes it to the
     * appraise fragment.
     */
    String goodsId;
    @BindView(R.id.ll_buy_origin)
    LinearLayout layoutBuyControl;
    @BindView(R.id.ll_join_team)
    LinearLayout layoutJoinTeamControl;
    @BindView(R.id.layout_rush)
    LinearLayout layoutRush;
    @BindView(R.id.tv_rush_title)
    TextView tvRushTitle;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_sotre)
    LinearLayout llStore;
    @BindView(R.id.sdv_sotre_logo)
    SimpleDraweeView sdvStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_goods_ex)
    TextView tvGoodsEx;
    @BindView(R.id.tv_shop_ex)
    TextView tvShopEx;
    private GoodsPagerAdapter pagerAdapter;
    private String[] tabTitles;
    private SimilarGoodsAdapter similarAdapter;
    private MyCountDownTimer countDownTimer;
    private PtingAdapter ptingAdapter;
    /**
     * Comes from the "jicai" intent extra (-1 when absent) and is handed to TranslatePrePay
     * unchanged when building the order beans.
     */
    private int jicaiType;
    /**
     * These request codes tag presenter calls and activity results, and the same code selects the
     * branch in loadDataOKWithCode or onActivityResult.
     */
    private final int collectCode = 101;
    private final int addCartCode = 102;
    private final int cancelCollectCode = 103;
    private final int pintuanCode = 104;
    /**
     * Marks the inflated price view so a later refresh can find and remove the previous one before
     * inserting a new one.
     */
    private final String goodsDetailViewTag = "goods_detail_view";
    HotGoodsDetails goodsDetails;
    List<String> picUrls = new ArrayList<>();
    /**
     * 购买数量
     **/
    int buyCount = 1;
    /**
     * 最小购买数量
     **/
    private int minBuyCount = 1;
    /**
     * Id of the chosen goods property; -1 means none is selected. It goes to the param dialog as
     * the preselection and into the order beans.
     */
    int selectedGpId = -1;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<HotBeanDetail> similarList = new ArrayList<>();
    /**
     * Countdown length in milliseconds. Rush goods replace it with their remaining seconds times
     * 1000, and team goods raise it to the longest group timer.
     */
    long remainTime = 1000;
    /**
     * Chooses which uncollected icon updateCollectIcon shows; it is false unless set elsewhere.
     */
    private boolean isCollectMode;

    /**
     * An empty or null id shows a toast and launches nothing; otherwise it opens the screen with
     * jicai -1, the same value onCreate falls back to.
     */
    public static void startInstance(Activity mCtx, String goodsId) {
        if (TextUtils.isEmpty(goodsId)) {
            Util.showToast(mCtx, "获取商品信息异常");
            return;
        }
        mCtx.startActivity(new Intent(mCtx, GoodsHotDetailsActivity.class)
                .putExtra("goodsId", goodsId).putExtra("jicai", -1));
        Util.changeViewInAnim(mCtx);
    }

    public static void startInstance(Activity mCtx, String goodsId, int jicai) {
        if (TextUtils.isEmpty(goodsId)) {
            Util.showToast(mCtx, "获取商品信息异常");
            return;
        }
        mCtx.startActivity(new Intent(mCtx, GoodsHotDetailsActivity.class)
                .putExtra("goodsId", goodsId).putExtra("jicai", jicai));
        Util.changeViewInAnim(mCtx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_goods_details);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goodsId");
        jicaiType = getIntent().getIntExtra("jicai", -1);
        initView();
        iPresenter = new GoodsDetailPresenter(this);
        // The loading dialog stays up until one of the presenter callbacks dismisses it.
        DialogUtil.getInstance().showDialog(this);
        ((GoodsDetailPresenter) iPresenter).getGoodsDetail(goodsId);
    }

    public void initView() {
        setupBanner();
        setupTabs();
        adjustBuyCount();
        setupSimilarList();
    }

    private void setupSimilarList() {
        // Two columns; the spacing is 5 dp scaled by screen density, for example 15 px at density
        // 3.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        similarRcyView.setLayoutManager(manager);
        similarRcyView.setRefreshEnabled(false);
        similarRcyView.setLoadMoreEnabled(false);

        // 设置 item 之间的间隔
        similarRcyView.addItemDecoration(new GridSpaceDecoration((int) (5 * MyApplication.density), 2));
        // The adapter holds similarList itself, so showData refills that same list in place
        // instead of replacing it.
        similarAdapter = new SimilarGoodsAdapter(this, similarList);
        similarRcyView.setAdapter(similarAdapter);
    }

    /**
     * 设置轮播图
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    private void setupBanner() {
        convenientBanner.setManualPageable(true);
        convenientBanner.setPointViewVisible(true);
        convenientBanner.setPageIndicator(new int[]{R.drawable.img_circle_indicate_gray, R.drawable.img_circle_indicate_sel});
        convenientBanner.setCanLoop(true);
        // Pages turn every 4000 ms; the pages come later from showData once the picture urls are
        // known.
        convenientBanner.startTurning(4000);
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.IndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this));
    }

    /**
     * Two fixed pages, a web detail page at index 0 and the appraise page, whose titles come from
     * R.array.tab_goods_title by position.
     */
    private void setupTabs() {
        tabTitles = getResources().getStringArray(R.array.tab_goods_title);
        fragments.add(GoodsWebFragment.newInstance(0));
        fragments.add(GoodsAppraiseFragment.newInstance(goodsId));
        pagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        int screenWidth = DisplayUtil.getInstance().getScreenWidth(this);
        // Pads the tab strip by a quarter of the screen minus 20 px on each side, for example 1080
        // / 4 - 20 = 250 px, so the two tabs sit toward the middle.
        int left = screenWidth / 4 - 20;
        tabLayout.setPadding(left, 0, left, 0);
        viewpage.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpage);
        viewpage.setCurrentItem(0);
        tabLayout.setOnTabSelectListener(new TabSelectListener(this));
    }

    @OnClick({R.id.iv_collect, R.id.iv_share, R.id.ll_shopping_cart, R.id.tv_buy_origin, R.id.tv_join_team,
            R.id.tv_add_cart, R.id.tv_goods_buy, R.id.ll_sotre})
    void onViewClick(View view) {
        if (goodsDetails == null) {
            showFetchError();
            return;
        }
        switch (view.getId()) {
            case R.id.iv_collect:
                if (goodsDetails != null) {
                    // An isCollect of 0 adds a collect and 1 cancels using the stored collectId;
                    // any other value does nothing. The answer comes back in loadDataOKWithCode
                    // under the matching code.
                    if (goodsDetails.getIsCollect() == 0) {
                        ((GoodsDetailPresenter) iPresenter).addCollect(collectCode, goodsId,
                                goodsDetails.getIsCollect());
                    } else if (goodsDetails.getIsCollect() == 1) {
                        ((GoodsDetailPresenter) iPresenter).cancelCollect(cancelCollectCode, goodsDetails.getCollectId());
                    }
                }
                break;
            case R.id.iv_share:
                if (checkLogin()) {
                    double price;
                    // Team goods share the original price and all others the current price, passed
                    // through Util.getBigDecimalValueScale with a scale of 2.
                    if (goodsDetails.getSaleType() == SaleType.TEAM.getValue()) {
                        price = goodsDetails.getOrgPrice();
                    } else {
                        price = goodsDetails.getPrice();
                    }

                    double share_price = Util.getBigDecimalValueScale(2, price);
                    ShareHelper.share(this, goodsDetails.getLogo(), goodsDetails.getName(), share_price, goodsDetails.getBrief(),
                            goodsDetails.getShareUrl(), goodsDetails.getSaleType(), null, null);
                }
                break;
            case R.id.ll_shopping_cart:
                Intent intent = new Intent();
                // Opens MainActivity on its third page (index 2).
                intent.putExtra("mainIndex", 2);
                MainActivity.startActivity(this,intent);
                break;
            case R.id.ll_sotre:
                StoreActivity.startInstnce(mContext, goodsDetails.getAgentId(), goodsDetails.getAgentName(), goodsDetails.getAgentLogo(), goodsDetails.getBackPic(), goodsDetails.getCsTel());
                break;
            // These two paths skip the login check here; goPrePay checks login again before an
            // order is built.
            case R.id.tv_buy_origin: // 纯购买
                showSelectForBuy(true);
                break;
            case R.id.tv_join_team: // 拼团购买
                showSelectForBuy(false);
                break;
            case R.id.tv_add_cart: // 加入购物车
                if (checkLogin()) {
                    showSelectForCart(false);
                }
                break;
            case R.id.tv_goods_buy: // 立即购买
                if (checkLogin()) {
                    showSelectForCart(true);
                }
                break;
        }
    }

    private void showSelectForCart(boolean isNow) {
        showGoodsSelectDialog(isNow);
    }

    /**
     * Package-private and final, unlike showSelectForCart, but both only forward isNow to the same
     * dialog.
     */
    final void showSelectForBuy(boolean isNow) {
        showGoodsSelectDialog(isNow);
    }

    /**
     * @param isNow 是否为马上购买
     */
    private void showGoodsSelectDialog(boolean isNow) {
        // The dialog gets the sale type and isNow up front; the listener keeps isNow and the
        // dialog so the selection can be acted on when it fires.
        GoodsSelectDialog selectDialog = new GoodsSelectDialog(this, R.style.dialog_goods_select, goodsDetails.getSaleType(), isNow);
        selectDialog.show();
        selectDialog.setOnGoodsSelectListener(new GoodsSelectListener(this, isNow, selectDialog));
        selectDialog.setLogo(goodsDetails.getLogo());
        selectDialog.setGoodsName(goodsDetails.getName());
        selectDialog.setBrief(goodsDetails.getBrief());
        selectDialog.setPropertyList(goodsDetails.getPropertyList());
    }

    /**
     * 去提交订单
     *
     * @param ptId     拼团id
     */
    final void goPrePay(int saleType, int ptId, double realPrice) {
        // Does nothing without a logged-in user (checkLogin opens the login screen instead), and
        // nothing when the conversion yields no beans. A ptId of -1 means not a group purchase, so
        // group_id is left out.
        if (!checkLogin()) return;
        ArrayList<ShoppingCartBean> beans = TranslatePrePay.goodsDetailsToShoppingCartBean(goodsId, realPrice, goodsDetails, buyCount, selectedGpId, jicaiType);
        if (beans.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("sale_type", saleType); // 不同类型的订单
            if (ptId != -1) bundle.putInt("group_id", ptId); // 拼团参数
            PrePayActivity.startInstance(this, beans, bundle);
        }
    }

    /**
     * 去提交订单
     */
    final void goPrePayWithFlag(int saleType, int ptId, double realPrice, int maiOrprice) {
        if (!checkLogin()) return;
        ArrayList<ShoppingCartBean> beans = TranslatePrePay.goodsDetailsToShoppingCartBean(goodsId, realPrice, goodsDetails, buyCount, selectedGpId, jicaiType);
        if (beans.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("sale_type", saleType); // 不同类型的订单
            bundle.putInt("isorprice", maiOrprice);
            if (ptId != -1) bundle.putInt("group_id", ptId); // 拼团参数
            PrePayActivity.startInstance(this, beans, bundle);
        }
    }

    /**
     * 校正购买数量
     */
    private void adjustBuyCount() {
        // Raises buyCount to at least minBuyCount; with both at 1 it has no effect, and larger
        // counts are kept.
        if (buyCount < minBuyCount) {
            buyCount = minBuyCount;
        }
    }

    /**
     * 检查是否登录
     */
    private boolean checkLogin() {
        // When no user is signed in, opens the login screen and returns false so the caller stops.
        SignInfo user = Util.getCurrentUser();
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        return user != null;
    }

    /**
     * 更新收藏图标
     */
    private void updateCollectIcon(int isCollect) {
        // The collected state uses collect_ed in both modes; only the uncollected icon depends on
        // isCollectMode.
        if (isCollectMode) {
            if (isCollect == 0) {
                mIvCollect.setImageResource(R.drawable.collect_un);
            } else {
                mIvCollect.setImageResource(R.drawable.collect_ed);
            }
        } else {
            if (isCollect == 0) {
                mIvCollect.setImageResource(R.drawable.icon_un_collect_black);
            } else {
                mIvCollect.setImageResource(R.drawable.collect_ed);
            }

        }

    }

    /**
     * 更新购物车个数
     */
    private void updateCartCount() {
        tvCartCount.setText(String.valueOf(goodsDetails.getBucketCount()));
    }

    /**
     * 更新商品信息显示
     */
    private void updateGoodsView() {
        // The price view depends on sale type: normal-style types (NORMAL, INTEGRAL,
        // NORMAL_INTEGRAL, VIP_HOT and value 8) get the plain price view, TEAM the group view and
        // RUSH the flash-sale view. Any other type adds no view.
        View view = null;
        if (goodsDetails.getSaleType() == SaleType.NORMAL.getValue() ||
                goodsDetails.getSaleType() == SaleType.INTEGRAL.getValue() ||
                goodsDetails.getSaleType() == SaleType.NORMAL_INTEGRAL.getValue() ||
                goodsDetails.getSaleType() == SaleType.VIP_HOT.getValue() ||
                goodsDetails.getSaleType() == 8) {
            view = createNormalPriceView();
            // 兑换,屏蔽购物车入口
            if (goodsDetails.getSaleType() == SaleType.INTEGRAL.getValue()) {
                tvAddCart.setVisibility(View.GONE);
                tvGoodsBuy.setText("兑换");
            }
        } else if (goodsDetails.getSaleType() == SaleType.TEAM.getValue()) { // 拼团
            view = createJoinTeamView();
            updateSingleActionLayout();
        } else if (goodsDetails.getSaleType() == SaleType.RUSH.getValue()) {// 抢购
            // killOk 0 means not started, 1 running and 2 ended. The buy button is red and
            // clickable only while running with stock left; otherwise it is grey and inert.
            layoutRush.setVisibility(View.VISIBLE);
            if (goodsDetails.getKillOk() == 0) {
                tvGoodsBuy.setText("未开始");
                tvRushTitle.setText("距离秒杀开始还剩:  ");
            } else if (goodsDetails.getKillOk() == 1) {
                tvGoodsBuy.setText(goodsDetails.getReStoreCount() > 0 ? "开始秒杀" : "已抢光");
            } else if (goodsDetails.getKillOk() == 2) {
                tvGoodsBuy.setText("秒杀时间结束");
            }
            tvGoodsBuy.setBackgroundColor(goodsDetails.getKillOk() == 1 && goodsDetails.getReStoreCount() > 0 ? getResources().getColor(R.color.color_cf2020) : getResources().getColor(R.color.color_6A6868));
            tvGoodsBuy.setClickable(goodsDetails.getKillOk() == 1 && goodsDetails.getReStoreCount() > 0);
            tvAddCart.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) tvGoodsBuy.getLayoutParams()).weight = 2.0f;
            view = createRushView();
            // The server time is in seconds, for example 3600 becomes 3,600,000 ms for the
            // countdown.
            remainTime = goodsDetails.getRemainTime() * 1000L;
            updateSingleActionLayout();
            startCountDown();
        }
        if (view != null) {
            view.setTag(goodsDetailViewTag);
            // Removes any price view from an earlier call by its tag so that repeated updates do
            // not stack price blocks.
            for (int i = 0; i < layoutGoodsDetail.getChildCount(); i++) {
                if (goodsDetailViewTag.equals(layoutGoodsDetail.getChildAt(i).getTag())) {
                    layoutGoodsDetail.removeViewAt(i);
                }
            }
            // Inserts the price view just before the last existing child of layoutGoodsDetail.
            layoutGoodsDetail.addView(view, layoutGoodsDetail.getChildCount() - 1);
        }
        // Empty or numerically zero postage hides the shop line. Text that is not a number makes
        // parseDouble throw NumberFormatException. showData catches it, skips the rest of its
        // setup and shows the fetch error.
        if (TextUtils.isEmpty(goodsDetails.getShopPostage())||Double.parseDouble(goodsDetails.getShopPostage())==0) {
            tvShopEx.setVisibility(View.GONE);
        }else {
            tvShopEx.setVisibility(View.VISIBLE);
            tvShopEx.setText("·店铺商品满￥"+goodsDetails.getShopPostage()+"包邮");
        }
        // An isFreeSend of 0 hides the per-item free-shipping line; any other value shows it with
        // freeSendAmount.
        if (goodsDetails.getIsFreeSend()==0){
            tvGoodsEx.setVisibility(View.GONE);
        }else {
            tvGoodsEx.setVisibility(View.VISIBLE);
            tvGoodsEx.setText("·此商品满￥"+goodsDetails.getFreeSendAmount()+"包邮");
        }
        updateBuyControls();
        updateStoreInfo();
    }

    /**
     * 更新店铺信息
     */
    private void updateStoreInfo() {
        if (goodsDetails.getShopEnable() == 1) {
            llStore.setVisibility(View.VISIBLE);
            tvStoreName.setText(goodsDetails.getAgentName());
            FrescoUtil.setImageUrl(sdvStoreLogo, goodsDetails.getAgentLogo(), 400, 400);
        } else {
            llStore.setVisibility(View.GONE);
        }
    }

    /**
     * Used for team and rush goods: the collect icon is hidden and share moves to the right edge,
     * which requires ivShare's layout params to be RelativeLayout params.
     */
    private void updateSingleActionLayout() {
        mIvCollect.setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams) ivShare.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    private void updateBuyControls() {
        if (goodsDetails == null) return;
        // A team goods shows only the join-team bar; every other type shows only the normal buy bar.
        layoutBuyControl.setVisibility(goodsDetails.getSaleType() == SaleType.TEAM.getValue() ? View.GONE : View.VISIBLE);
        layoutJoinTeamControl.setVisibility(goodsDetails.getSaleType() == SaleType.TEAM.getValue() ? View.VISIBLE : View.GONE);
    }

    /**
     * 正常购物显示
     */
    private View createNormalPriceView() {
        // Every branch uses the same layout; the INTEGRAL branch formats the price with
        // R.string.integral instead of the currency string, and NORMAL_INTEGRAL and VIP_HOT also
        // fill the bonus points line.
        View view = View.inflate(this, R.layout.layout_goods_price_normal, null);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvSaleCount = (TextView) view.findViewById(R.id.tv_sale_count);
        if (goodsDetails.getSaleType() == SaleType.NORMAL.getValue()) {
            tvPrice.setText(getString(R.string.rmb, String.valueOf(goodsDetails.getPrice())));
            tvSaleCount.setText("销量" + goodsDetails.getSaleCount());
        } else if (goodsDetails.getSaleType() == SaleType.INTEGRAL.getValue()) {
            tvPrice.setText(getString(R.string.integral, String.valueOf(goodsDetails.getPrice())));
            tvSaleCount.setText("已兑换" + goodsDetails.getSaleCount());
        } else if (goodsDetails.getSaleType() == SaleType.NORMAL_INTEGRAL.getValue() ||
                goodsDetails.getSaleType() == SaleType.VIP_HOT.getValue()) {
            tvPrice.setText(getString(R.string.rmb, String.valueOf(goodsDetails.getPrice())));
            tvSaleCount.setText("销量" + goodsDetails.getSaleCount());
            TextView tvIntegral = (TextView) view.findViewById(R.id.tv_integral);
            tvIntegral.setText("送" + goodsDetails.getGiveJifen() + "积分");
        } else if (goodsDetails.getSaleType() == 8) {
            tvPrice.setText(getString(R.string.rmb, String.valueOf(goodsDetails.getPrice())));
            tvSaleCount.setText("销量" + goodsDetails.getSaleCount());
        }
        return view;
    }

    /**
     * 拼团显示
     */
    private View createJoinTeamView() {
        // Both price labels and the two action views share one JoinTeamClickListener; the
        // ongoing-groups block appears only when ptingList has entries.
        View view = View.inflate(this, R.layout.layout_goods_price_jointeam, null);
        TextView tvPriceOrigin = (TextView) view.findViewById(R.id.tv_price_origin);
        TextView tvPriceJoin = (TextView) view.findViewById(R.id.tv_price_join);
        tvPriceOrigin.setText("原价: " + getString(R.string.rmb, String.valueOf(goodsDetails.getOrgPrice())));
        tvPriceJoin.setText("拼团价: " + goodsDetails.getPtPrice());
        JoinTeamClickListener clickListener = new JoinTeamClickListener(this);
        view.findViewById(R.id.tv_sale_info).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_start_join).setOnClickListener(clickListener);
        if (goodsDetails.getPtingList() != null && goodsDetails.getPtingList().size() > 0) {
            view.findViewById(R.id.layout_pting).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_more_pting).setOnClickListener(new MorePtingClickListener(this));
            SuperRecyclerView ptingView = (SuperRecyclerView) view.findViewById(R.id.rcy_view);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置 recyclerview 布局方式为竖向布局
            ptingView.setLayoutManager(mLinearLayoutManager);
            ptingView.setRefreshEnabled(false);
            ptingView.setLoadMoreEnabled(false);
            List<PtingBean> datas = new ArrayList<>();
            for (PtingBean bean : goodsDetails.getPtingList()) {
                // Converts each group timer from seconds to milliseconds in place on the
                // goodsDetails list, so later readers of that list see milliseconds.
                bean.setRemainTime(bean.getRemainTime() * 1000L);
            }
            // At most two groups are shown inline, for example five groups give indices 0 and 1;
            // the rest are reached through the "more" view.
            if (goodsDetails.getPtingList().size() > 2) {
                for (int i = 0; i < 2; i++) {
                    datas.add(goodsDetails.getPtingList().get(i));
                }
            } else {
                datas.addAll(goodsDetails.getPtingList());
            }
            ptingAdapter = new PtingAdapter(this, datas);
            ptingAdapter.setOnItemChildClickListener(new PtingItemClickListener(this, datas));
            ptingView.setAdapter(ptingAdapter);
            // 计算总共倒计时
            for (PtingBean bean : goodsDetails.getPtingList()) {
                if (bean.getRemainTime() > remainTime) {
                    remainTime = bean.getRemainTime();
                }
            }
            startCountDown();
        }
        return view;
    }

    /**
     * 抢购显示
     */
    private View createRushView() {
        View view = View.inflate(this, R.layout.layout_goods_price_rushbuy, null);
        // Rush goods show the price of the first property (group 0).
        bindRushItem(view, 0);
        RushClickListener clickListener = new RushClickListener(this);
        view.findViewById(R.id.tv_sale_info).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_start_rush).setOnClickListener(clickListener);
        return view;
    }

    private void startCountDown() {
        // A new timer is built on each call with remainTime and a 1000 ms tick; only the latest is
        // kept in countDownTimer, which onDestroy cancels.
        countDownTimer = new RushCountDownTimer(this, remainTime, 1000);
        countDownTimer.start();
    }

    final void updateCountDownText() {
        // Returns early after unbind nulls the views, so a late tick cannot write to them.
        if (tvHour == null || tvMinute == null || tvSecond == null) return;
        String formatTimeStr = DateUtil.getFromatTime(remainTime).trim();
        // An empty formatted time falls back to "00:00:00"; the text is then split on ':' into
        // hour, minute and second.
        String time = TextUtils.isEmpty(formatTimeStr) ? "00:00:00" : formatTimeStr;
        String[] split = time.split(":");
        tvHour.setText(split[0]);
        tvMinute.setText(split[1]);
        tvSecond.setText(split[2]);
    }

    /**
     * 显示抢购项目
     */
    private void bindRushItem(View view, int group) {
        try {
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
            TextView tvPriceOrgin = (TextView) view.findViewById(R.id.tv_price_origin);
            ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
            TextView tvStoreNum = (TextView) view.findViewById(R.id.tv_store_num);
            PropertyBean propertyBean = goodsDetails.getPropertyList().get(group);
            tvPrice.setText("秒杀价：" + getString(R.string.rmb, String.valueOf(propertyBean.getPrice())));
            tvPriceOrgin.setText("原价: " + getString(R.string.rmb, String.valueOf(propertyBean.getOrgPrice())));
            tvPriceOrgin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
            // The bar shows the sold amount, total minus remain, out of total; for example total
            // 100 and remain 30 gives 70 of 100.
            progress.setMax(goodsDetails.getTotal());
            progress.setProgress(goodsDetails.getTotal() - goodsDetails.getRemain());
            if (goodsDetails.getReStoreCount() > 0) {
                tvStoreNum.setText("还剩" + goodsDetails.getReStoreCount() + "件商品等你秒杀");
            } else {
                tvStoreNum.setText("商品已秒完");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showData(ObjModeBean obj) {
        DialogUtil.getInstance().dismissDialog();
        try {
            goodsDetails = (HotGoodsDetails) obj.getData();
            if (goodsDetails == null) {
                showFetchError();
                return;
            }
            updateGoodsView();
            updateCartCount();
            ((GoodsWebFragment) fragments.get(0)).setContent(goodsDetails.getContent());
            if (goodsDetails.getPicList() != null) {
                // Urls are appended to picUrls, not replacing what it already holds.
                picUrls.addAll(goodsDetails.getPicList());
            }
            buyCount = minBuyCount;
            adjustBuyCount();
            convenientBanner.setPages(new BannerPageHolderFactory(this), picUrls);
            updateCollectIcon(goodsDetails.getIsCollect());
            tvGoodsTitle.setText(goodsDetails.getName());
            tvGoodsDescript.setText(goodsDetails.getBrief());

            // Rush and team goods hide the similar-goods section and set the banner indicator
            // drawables to 0.
            if (goodsDetails.getSaleType() == SaleType.RUSH.getValue() || goodsDetails.getSaleType() == SaleType.TEAM.getValue()) {
                similarRcyView.setVisibility(View.GONE);
                layoutSimi.setVisibility(View.GONE);
                convenientBanner.setPageIndicator(new int[]{0, 0});
            } else {
                layoutSimi.setVisibility(View.VISIBLE);
                if (goodsDetails.getSimilarList() != null) {
                    // Cleared and refilled in place because similarAdapter holds this same list
                    // instance.
                    similarList.clear();
                    similarList.addAll(goodsDetails.getSimilarList());
                }
                similarAdapter.setSaleType(goodsDetails.getSaleType());
                similarAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showFetchError();
        }
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean obj) {
        DialogUtil.getInstance().dismissDialog();
        if (collectCode == code) {
            goodsDetails.setIsCollect(1);
            HotGoodsDetails newGoodsDetail = (HotGoodsDetails) obj.getData();
            goodsDetails.setCollectId(newGoodsDetail.getCollectId());
            updateCollectIcon(goodsDetails.getIsCollect());
        } else if (cancelCollectCode == code) {
            goodsDetails.setIsCollect(0);
            updateCollectIcon(goodsDetails.getIsCollect());
        } else if (addCartCode == code) {
            Util.showToast(GoodsHotDetailsActivity.this, "已添加到购物车");
            AddShopCarBean addShopCarBean = (AddShopCarBean) obj.getData();
            if (addShopCarBean != null) {
                // The cart badge uses the total returned by the server, not a local increment.
                goodsDetails.setBucketCount(addShopCarBean.getCartTotal());
                updateCartCount();
            }
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String errMsg) {
        DialogUtil.getInstance().dismissDialog();
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a full-width dialog at the bottom with a three-column grid of properties, preselecting
     * selectedGpId.
     */
    private void showParamDialog(boolean isNow) {
        View paramView = getLayoutInflater().inflate(R.layout.dialog_goods_param_model, null);
        SuperRecyclerView rcyParam = (SuperRecyclerView) paramView.findViewById(R.id.rcy_goods_param);
        GoodsParamAdapter paramAdapter = new GoodsParamAdapter(this, goodsDetails.getPropertyList());
        paramAdapter.setSelectedId(selectedGpId);
        setupGridView(rcyParam, paramAdapter);

        Dialog paramDialog = new Dialog(this, R.style.DefaultDialog);
        paramDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 除去标题
        paramDialog.setContentView(paramView);

        Window window = paramDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);  // 添加动画
        paramDialog.show();
        paramView.findViewById(R.id.tv_confirm).setOnClickListener(new ParamConfirmClickListener(this));
    }

    /**
     * 设置网格布局
     */
    private void setupGridView(SuperRecyclerView rcyView, SuperBaseAdapter adapter) {
        // Three columns with 15 dp spacing converted to px; refresh and load-more are turned off
        // because the list is fixed.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        int px = DisplayUtil.getInstance().dip2px(this, 15);
        rcyView.addItemDecoration(new SpaceItemDecoration(px));
        rcyView.setLayoutManager(mLayoutManager);
        rcyView.setRefreshEnabled(false);
        rcyView.setLoadMoreEnabled(false);
        rcyView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A group chosen elsewhere returns its index in "position"; -1 or a missing intent means
        // nothing was chosen.
        if (requestCode == pintuanCode && resultCode == RESULT_OK) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    PtingBean item = goodsDetails.getPtingList().get(position);
                    if (item == null) return;
                    try {
                        buyCount = 1;
                        // Resets the count to 1 for group buys; a gpId that is not numeric leaves
                        // selectedGpId unchanged and only prints the error.
                        selectedGpId = Integer.valueOf(item.getGpId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    double priceActual = 0;
                    // Uses the price of the property whose id matches the group's gpId, for
                    // example gpId "12" with property 12 at 39.9 gives 39.9. With no match the
                    // price stays 0 and falls back to the group's ptPrice.
                    for (PropertyBean bean : goodsDetails.getPropertyList()) {
                        if (item.getGpId().equals(String.valueOf(bean.getId()))) {
                            priceActual = bean.getPrice();
                            break;
                        }
                    }
                    if (priceActual == 0) {
                        priceActual = item.getPtPrice();
                    }
                    goPrePay(SaleType.TEAM.getValue(), item.getPtId(), priceActual);
                }
            }
        } else if (requestCode == collectCode && resultCode == RESULT_OK) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and releases the group adapter; both are null when the goods never
        // reached those views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (ptingAdapter != null) {
            ptingAdapter.release();
        }
    }

    private void showFetchError() {
        Toast.makeText(this, "获取商品信息异常", Toast.LENGTH_SHORT).show();
    }

    /**
     * pos must be a valid index into urls. The empty case returns before the lookup, and the
     * chosen image gets the on-screen bounds so the preview can start from it.
     */
    public void startPreview(Rect rect, int pos, String... urls) {
        List<PreviewImageViewBean> imageList = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            imageList.add(new PreviewImageViewBean(urls[i]));
            MyLogUtil.e("url==" + urls[i]);
        }
        if (imageList.isEmpty())
            return;
        PreviewImageViewBean bean = imageList.get(pos);
        bean.setBounds(rect);
        // Opens GoodsPreviewActivity with GoodsPreviewFragment at the chosen index, with dragging
        // off and a numeric indicator.
        GPreviewBuilder.from(this)
                .to(GoodsPreviewActivity.class)
                .setData((ArrayList<PreviewImageViewBean>) imageList)
                .setUserFragment(GoodsPreviewFragment.class)
                .setCurrentIndex(pos)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Number)//设置图片滑动指示器的type
                .start();
    }

    /**
     * An inner class so it reads the activity's fragments and tabTitles; after setupTabs it has
     * two pages.
     */
    private class GoodsPagerAdapter extends FragmentPagerAdapter {

        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are taken by position, so tabTitles must have at least as many entries as
            // there are fragments.
            return tabTitles != null ? tabTitles[position] : "";
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
