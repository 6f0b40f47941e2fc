/*
 * Builds the home screen as one RecyclerView of stacked sections, each a vlayout sub-adapter over
 * a list field owned by the fragment. initView binds views, registers for EventBus, creates the
 * presenter, builds the sections in display order and starts two tagged requests. Results return
 * through loadDataOKWithCode, which refills the matching lists in place, stops the refresh
 * indicators and notifies every section. EventBus events either refilter the group-buy goods or
 * clear and reload data. The flash-sale title, its goods and one spacer are shown only while
 * flashSaleList has items.
 */
package com.belvavik.gs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.DelegateAdapter.Adapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.interheart.bjxx.R;
import com.belvavik.gs.presenter.HomePresenter;
import com.belvavik.gs.bean.BannerBean;
import com.belvavik.gs.bean.GoodsListBean;
import com.belvavik.gs.bean.HomeGoodsDataBean;
import com.belvavik.gs.bean.HomeRecomBean;
import com.belvavik.gs.bean.HomeRecomCategory;
import com.belvavik.gs.bean.PingBean;
import com.belvavik.gs.bean.PingGoodsBean;
import com.belvavik.gs.bean.PingTimeBean;
import com.belvavik.gs.home.adpter.BannerDelegateAdapter;
import com.belvavik.gs.home.adpter.CategoryDelegateAdapter;
import com.belvavik.gs.home.adpter.IntegralDelegateAdapter;
import com.belvavik.gs.home.adpter.IntegralGoodsDelegateAdapter;
import com.belvavik.gs.home.adpter.PingGroupDelegateAdapter;
import com.belvavik.gs.home.adpter.PingListDelegateAdapter;
import com.belvavik.gs.home.adpter.PingTimeDelegateAdapter;
import com.belvavik.gs.home.adpter.ProductDelegateAdapter;
import com.belvavik.gs.home.adpter.RecommendDelegateAdapter;
import com.belvavik.gs.home.adpter.RecommendGridDelegateAdapter;
import com.belvavik.gs.home.adpter.SecondBannerDelegateAdapter;
import com.belvavik.gs.home.adpter.SpaceDelegateAdapter;
import com.belvavik.gs.home.adpter.TitleDelegateAdapter;
import com.belvavik.gs.util.BaseFragment;
import com.belvavik.gs.util.NetworkUitls;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.belvavik.gs.util.event.LogoutEvent;
import com.belvavik.gs.util.event.MiaoEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements IObjModeView {
    @BindView(R.id.activity_main)
    RelativeLayout mActivityMain;
    @BindView(R.id.fr_loading)
    FrameLayout mFrLoading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts at 0 and is set to 1 only by the login event; the paged branch of loadDataOKWithCode
     * clears goodsList only when it equals 1.
     */
    int pageIndex;

    private List<BannerBean> bannerList = new ArrayList<>();
    private List<BannerBean> secondBannerList = new ArrayList<>();
    private List<GoodsListBean> goodsList = new ArrayList<>();
    private List<HomeRecomCategory> categoryList = new ArrayList<>();
    private List<PingTimeBean> pingTimeList = new ArrayList<>();
    private List<PingGoodsBean> pingGoodsList = new ArrayList<>();//拼团分享屏幕展示数据
    /**
     * Kept alongside pingGoodsList so a MiaoEvent can pick another time slot's goods from the last
     * response without a new request.
     */
    private List<PingGoodsBean> allPingGoodsList = new ArrayList<>();//拼团分享所有获得数据（主要更新时用）
    private List<PingGoodsBean> recommendGoodsList = new ArrayList<>();
    private List<PingBean> integralList = new ArrayList<>();//积分兑换
    private List<PingBean> flashSaleList = new ArrayList<>();//爆品专区
    private List<PingBean> integralGoodsList = new ArrayList<>();//优惠区推荐
    private List<PingBean> pingList = new ArrayList<>();

    /**
     * Insertion order is the on-screen order of sections; refreshAdapters and the MiaoEvent
     * handler walk this same list.
     */
    private List<Adapter> adapterList = new LinkedList<>();
    //适配器类型
    public static final int VIEW_TYPE_BANNER = 101;
    public static final int VIEW_TYPE_SECOND_BANNER = 102;
    public static final int VIEW_TYPE_RECOMMEND_GRID = 103;

    public static final int VIEW_TYPE_TITLE_GROUP_BUY = 31;//大家一起拼标题
    public static final int VIEW_TYPE_TITLE_INTEGRAL_EXCHANGE  = 32;//积分兑换标题
    public static final int VIEW_TYPE_TITLE_PREFERRED  = 33;//优惠区推荐标题
    public static final int VIEW_TYPE_TITLE_NORMAL_RECOMMEND = 34;//普通区推荐标题
    public static final int VIEW_TYPE_TITLE_FLASH_SALE = 35;//爆品专区标题

    /**
     * VIEW_TYPE_SPACE_MIDDLE marks the one spacer hidden together with the flash-sale section. The
     * other spacers use VIEW_TYPE_SPACE_TOP, so refreshAdapters leaves them visible.
     */
    public static final int VIEW_TYPE_SPACE_TOP = 1000;
    public static final int VIEW_TYPE_SPACE_MIDDLE = 1002;

    public static final int VIEW_TYPE_SECTION_11 = 11;
    public static final int VIEW_TYPE_SECTION_12 = 12;
    public static final int VIEW_TYPE_SECTION_13 = 13;
    public static final int VIEW_TYPE_SECTION_16 = 16;
    public static final int VIEW_TYPE_SECTION_20 = 20;
    public static final int VIEW_TYPE_SECTION_17 = 17;

    public static final int VIEW_TYPE_PREFERRED_GOODS = 105;//优惠区布局

    public static final int VIEW_TYPE_TITLE_BOOM_MAKER = 36;
    public static final int VIEW_TYPE_TITLE_BOOM_MEMBER = 37;
    public static final int VIEW_TYPE_TITLE_BOOM_SINGLE = 38;

    public static final int VIEW_TYPE_BOOM_MAKER = 40;
    public static final int VIEW_TYPE_BOOM_MEMBER = 41;
    public static final int VIEW_TYPE_BOOM_SINGLE = 42;

    public static final int VIEW_TYPE_SECTION_104 = 104;
    public static final int VIEW_TYPE_SECTION_106 = 106;

    public static final int VIEW_TYPE_FLASH_SALE_GOODS = 107;//爆品专区模块布局


    private HomePresenter presenter;
    /**
     * Request codes: each presenter call is tagged with one of these, and loadDataOKWithCode
     * branches on it. secondBannerType and categoryType are also their sections' view types.
     */
    private final int bannerType = VIEW_TYPE_BANNER;
    private final int secondBannerType = VIEW_TYPE_SECOND_BANNER;
    private final int categoryType = VIEW_TYPE_RECOMMEND_GRID;

    private DelegateAdapter delegateAdapter;

    /**
     * A page shorter than this ends load-more; for example, 7 items against 10 disables further
     * loading.
     */
    private final int pageSize = 10;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View root) {
        // Must run first, because initRefreshLayout and loadData dereference refreshLayout,
        // recyclerView and mFrLoading, which are null until bound.
        ButterKnife.bind(this, root);
        // Paired with the unregister call in onDetach.
        EventBus.getDefault().register(this);
        // The presenter has to exist before loadData runs, since loadData sends its requests
        // through it.
        presenter = new HomePresenter(this);
        initRefreshLayout(root);
        loadData(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    private void initRefreshLayout(View root) {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new HomeLoadMoreListener(this));
        initRecyclerView();
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());//基线管理器
        recyclerView.setOnScrollListener(new HomeScrollListener(this));
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The DelegateAdapter lays out each sub-adapter over the range its layout helper covers,
        // in the order given to setAdapters at the end of this method.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);//将基线管理器绑定到 DelegateAdapter
        //1 轮播图
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Sub-adapters receive the fragment's list fields; loadDataOKWithCode later refills those
        // same list objects rather than assigning new ones.
        BannerDelegateAdapter bannerDelegateAdapter = new BannerDelegateAdapter(getActivity(), linearLayoutHelper, 1, VIEW_TYPE_BANNER, bannerList);
        adapterList.add(bannerDelegateAdapter);
        //2 金刚区
        GridLayoutHelper gridHelper = new GridLayoutHelper(4);
        gridHelper.setPaddingTop(26);
        gridHelper.setPaddingBottom(40);
        gridHelper.setMargin(0, 0, 0, 0);
        gridHelper.setHGap(5);
        gridHelper.setVGap(22);
        gridHelper.setBgColor(getContext().getResources().getColor(R.color.white));
        gridHelper.setAutoExpand(false);
        // categoryType is both this grid's view type and the request code whose response fills
        // pingList and the other group-buy lists; categoryList itself is filled by the bannerType
        // response.
        CategoryDelegateAdapter categoryDelegateAdapter = new CategoryDelegateAdapter(getActivity(), categoryType, gridHelper, categoryList);
        adapterList.add(categoryDelegateAdapter);
        //3 热销区
        LinearLayoutHelper secondBannerHelper = new LinearLayoutHelper();
        secondBannerHelper.setBgColor(getContext().getResources().getColor(R.color.white));
        secondBannerHelper.setPadding(0, 5, 0, 5);
        SecondBannerDelegateAdapter secondBannerDelegateAdapter = new SecondBannerDelegateAdapter(getActivity(), secondBannerHelper, 1, secondBannerType, secondBannerList);
        adapterList.add(secondBannerDelegateAdapter);
        //4 优惠推荐标题
        LinearLayoutHelper preferredTitleHelper=new LinearLayoutHelper();
        TitleDelegateAdapter preferredTitleDelegateAdapter=new TitleDelegateAdapter(getActivity(),preferredTitleHelper,VIEW_TYPE_TITLE_PREFERRED,"优惠区推荐");
        adapterList.add(preferredTitleDelegateAdapter);
        //5 优惠推荐商品
        ProductDelegateAdapter preferredGoodsAdapter=new ProductDelegateAdapter(getActivity(),VIEW_TYPE_PREFERRED_GOODS,
                createCommonHelper(getContext()),1,integralGoodsList);
        adapterList.add(preferredGoodsAdapter);
        //6 间隔布局
        SpaceDelegateAdapter spaceDelegateAdapter=new SpaceDelegateAdapter(getContext(),new LinearLayoutHelper(),1,VIEW_TYPE_SPACE_TOP);
        adapterList.add(spaceDelegateAdapter);
        //7 秒杀倒计时模块
        LinearLayoutHelper pingTimeHelper=new LinearLayoutHelper();
        pingTimeHelper.setMarginTop(10);
        // This time-slot adapter and the group-buy goods adapter added next both receive
        // pingTimeList.
        PingTimeDelegateAdapter pingTimeDelegateAdapter=new PingTimeDelegateAdapter(getActivity(),pingTimeHelper,1,pingTimeList);
        adapterList.add(pingTimeDelegateAdapter);
        //8 秒杀商品模块
        addPingAdapter(adapterList);
        //9 爆品专区标题
        TitleDelegateAdapter flashTitleDelegateAdapter=new TitleDelegateAdapter(getActivity(),new LinearLayoutHelper(),
                VIEW_TYPE_TITLE_FLASH_SALE,"爆品专区");
        // refreshAdapters finds this title by the view type it reports at position 0, so the type
        // passed here must stay VIEW_TYPE_TITLE_FLASH_SALE.
        adapterList.add(flashTitleDelegateAdapter);
        //10 爆品专区商品
        ProductDelegateAdapter flashSaleGoodsAdapter=new ProductDelegateAdapter(getActivity(),VIEW_TYPE_FLASH_SALE_GOODS,
                createCommonHelper(getContext()),1,flashSaleList);
        // refreshAdapters also finds these goods by the VIEW_TYPE_FLASH_SALE_GOODS view type in
        // order to show or hide them.
        adapterList.add(flashSaleGoodsAdapter);
        //11 间隔布局
        SpaceDelegateAdapter spaceDelegateAdapter2=new SpaceDelegateAdapter(getContext(),new LinearLayoutHelper(),1,VIEW_TYPE_SPACE_MIDDLE);
        adapterList.add(spaceDelegateAdapter2);
        //12 积分兑换标题
        TitleDelegateAdapter integralTitleDelegateAdapter=new TitleDelegateAdapter(getActivity(),new LinearLayoutHelper(),
                VIEW_TYPE_TITLE_INTEGRAL_EXCHANGE,"积分兑换");//显示积分兑换
        adapterList.add(integralTitleDelegateAdapter);
        //13 积分兑换商品
        IntegralDelegateAdapter integralGoodsAdapter=new IntegralDelegateAdapter(getActivity(),
                createCommonHelper(getContext()),1,integralList);
        // This section is fed by integralList, filled from getJifenList, while the preferred-goods
        // section above uses integralGoodsList, filled from getJfGoodsList.
        adapterList.add(integralGoodsAdapter);
        //14 间隔布局
        SpaceDelegateAdapter spaceDelegateAdapter3=new SpaceDelegateAdapter(getContext(),new LinearLayoutHelper(),1,VIEW_TYPE_SPACE_TOP);
        adapterList.add(spaceDelegateAdapter3);
        //15 大家一起拼标题;
        TitleDelegateAdapter pingTitleDelegateAdapter=new TitleDelegateAdapter(getActivity(),new LinearLayoutHelper(),
            VIEW_TYPE_TITLE_GROUP_BUY,"大家一起拼");//显示大家一起拼
        adapterList.add(pingTitleDelegateAdapter);
        //16 正在拼团list
        LinearLayoutHelper pingListHelper = new LinearLayoutHelper();
        pingListHelper.setPaddingBottom(32);
        pingListHelper.setPaddingLeft(30);
        pingListHelper.setMarginBottom(32);
        pingListHelper.setPaddingTop(26);
        pingListHelper.setBgColor(getContext().getResources().getColor(R.color.white));
        PingListDelegateAdapter pingListDelegateAdapter = new PingListDelegateAdapter(getActivity(), pingListHelper, 1, pingList);
        adapterList.add(pingListDelegateAdapter);
        //17 普通区推荐标题
        TitleDelegateAdapter recommendTitleDelegateAdapter=new TitleDelegateAdapter(getActivity(),new LinearLayoutHelper(),
                VIEW_TYPE_TITLE_NORMAL_RECOMMEND,"普通区推荐");//显示普通区推荐
        adapterList.add(recommendTitleDelegateAdapter);
        //18 普通区推荐商品
        RecommendDelegateAdapter recommendDelegateAdapter=new RecommendDelegateAdapter(getActivity(),
                createCommonHelper(getContext()),1,recommendGoodsList);
        adapterList.add(recommendDelegateAdapter);
        //19 间隔布局
        SpaceDelegateAdapter spaceDelegateAdapter4=new SpaceDelegateAdapter(getContext(),new LinearLayoutHelper(),1,VIEW_TYPE_SPACE_TOP);
        adapterList.add(spaceDelegateAdapter4);

        // Set only once; later updates just notify, so adding or removing a section means changing
        // this method.
        delegateAdapter.setAdapters(adapterList);//将设置的 Adapter 的集合应用到 DelegateAdapter 中

    }

    /**
     * Each call returns a fresh helper, so every section gets its own helper instance, as a
     * vlayout helper describes the range of a single sub-adapter.
     */
    private LinearLayoutHelper createCommonHelper(Context context) {
        LinearLayoutHelper linkHelper = new LinearLayoutHelper();
        linkHelper.setPaddingLeft(30);
        linkHelper.setPaddingRight(0);
        linkHelper.setPaddingTop(46);
        linkHelper.setPaddingBottom(48);
        linkHelper.setBgColor(context.getResources().getColor(R.color.white));
        return linkHelper;
    }

    private void addPingAdapter(List<Adapter> adapterList) {
        // The constructor argument is the divider height between rows.
        LinearLayoutHelper pingGoodsHelper = new LinearLayoutHelper(20);
        pingGoodsHelper.setPadding(20, 24, 20, 20);
        // The adapter receives both the filtered goods and the time slots; both lists are refilled
        // in place and then notified.
        PingGroupDelegateAdapter pingGoodsDelegateAdapter = new PingGroupDelegateAdapter(getActivity(), pingGoodsHelper, pingGoodsList, pingTimeList);
        adapterList.add(pingGoodsDelegateAdapter);

    }

    /**
     * Appends a two-column grid over integralGoodsList whose view type is the literal 999 rather
     * than one of the constants above.
     */
    private void addIntegralAdapter(List<Adapter> adapterList) {
        GridLayoutHelper gridHelper = new GridLayoutHelper(2);
        gridHelper.setPadding(0, 10, 0, 10);
        gridHelper.setPaddingLeft(15);
        gridHelper.setPaddingRight(15);
        gridHelper.setHGap(26);
        gridHelper.setVGap(20);
        gridHelper.setAutoExpand(false);

        IntegralGoodsDelegateAdapter integralGoodsDelegateAdapter = new IntegralGoodsDelegateAdapter(getActivity(), 999, gridHelper, integralGoodsList);
        adapterList.add(integralGoodsDelegateAdapter);
    }

    /**
     * Appends a two-column grid over recommendGoodsList, with the same spacing as the integral
     * grid.
     */
    private void addRecommendAdapter(List<Adapter> adapterList) {
        GridLayoutHelper recommendGridHelper = new GridLayoutHelper(2);
        recommendGridHelper.setPadding(0, 10, 0, 10);
        recommendGridHelper.setPaddingLeft(15);
        recommendGridHelper.setPaddingRight(15);
        recommendGridHelper.setHGap(26);
        recommendGridHelper.setVGap(20);
        recommendGridHelper.setAutoExpand(false);

        RecommendGridDelegateAdapter recommendGridDelegateAdapter = new RecommendGridDelegateAdapter(getActivity(),
                recommendGridHelper, recommendGoodsList);

        adapterList.add(recommendGridDelegateAdapter);

    }

    /**
     * With no connection, no request is sent and finishRefreshing just stops the refresh
     * indicators and hides the loading frame. With a connection, the loading frame is shown only
     * when isShowFr is true. The two requests are tagged with bannerType and categoryType so their
     * answers can be told apart.
     */
    private void loadData(boolean isShowFr) {
        if (!NetworkUitls.isNetworkConnected(getActivity())) {
            finishRefreshing();
        } else {
            mFrLoading.setVisibility(isShowFr ? View.VISIBLE : View.GONE);
            presenter.requestHomeData(bannerType);
            presenter.requestRecommendData(categoryType);
        }
    }

    @Override
    public void showData(ObjModeBean objModeBean) {

    }

    @Override
    public void loadDataOKWithCode(int type, ObjModeBean objModeBean) {
        // The request code decides which shape getData is cast to; a code that matches none of the
        // three branches still finishes refreshing and redraws.
        if (type == bannerType) {
            HomeGoodsDataBean bean = (HomeGoodsDataBean) objModeBean.getData();
            // Each list is replaced only if the response carries it; a null field keeps whatever
            // the previous load showed.
            if (bean != null) {
                if (bean.getbList() != null) {
                    bannerList.clear();
                    bannerList.addAll(bean.getbList());
                }

                if (bean.getzList() != null) {
                    secondBannerList.clear();
                    secondBannerList.addAll(bean.getzList());
                }

                if (bean.getLbList() != null) {
                    categoryList.clear();
                    // A fixed local entry with cateId -1 and a drawable icon is prepended, so the
                    // grid shows one more cell than the server sent; for example, 7 server
                    // categories give 8 cells.
                    final HomeRecomCategory category = new HomeRecomCategory();
                    category.setCateId(-1);
                    category.setCateName("创客爆品");
                    category.setLocImg(R.drawable.ico_chuangke);
                    categoryList.add(category);

                    categoryList.addAll(bean.getLbList());
                }
            }

        } else if (type == secondBannerType) {
            List<GoodsListBean> recomList = (List<GoodsListBean>) objModeBean.getData();
            if (recomList != null && recomList.size() > 0) {
                // The first page replaces the accumulated goods; later pages append to them.
                if (pageIndex == 1) {
                    goodsList.clear();
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                goodsList.addAll(recomList);
                // A short page ends paging. With pageSize 10, a page of 7 disables load-more,
                // while a full page of 10 leaves it as it was.
                if (recomList.size() < pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null or empty page also ends paging.
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (type == categoryType) {
            HomeRecomBean bean = (HomeRecomBean) objModeBean.getData();
            if (bean != null && bean.getpList() != null) {
                pingList.clear();
                pingList.addAll(bean.getpList());
            }
            // Time slots are filled before the ping goods below, because that filter compares
            // against pingTimeList.get(0). With no slot no goods are shown.
            if (bean != null && bean.getStList() != null) {
                pingTimeList.clear();
                pingTimeList.addAll(bean.getStList());
            }
            if (bean != null && bean.getsList() != null) {
                pingGoodsList.clear();
                allPingGoodsList.clear();
                allPingGoodsList.addAll(bean.getsList());
                for (PingGoodsBean goodsBean : allPingGoodsList) {
                    // At most three goods are kept: the size check follows each add, so the loop
                    // breaks right after the third match.
                    if (!pingTimeList.isEmpty() && goodsBean.getUuid().equals(pingTimeList.get(0).getUuid())) {
                        pingGoodsList.add(goodsBean);
                        if (pingGoodsList.size() > 2) {
                            break;
                        }
                    }
                }
            }
            if (bean != null && bean.getJfGoodsList() != null) {
                integralGoodsList.clear();
                integralGoodsList.addAll(bean.getJfGoodsList());
            }
            if (bean != null && bean.getgList() != null) {
                recommendGoodsList.clear();
                recommendGoodsList.addAll(bean.getgList());
            }
            if(bean != null && bean.getJifenList() != null){
                integralList.clear();
                integralList.addAll(bean.getJifenList());
            }
            if(bean != null && bean.getBpList() != null){
                flashSaleList.clear();
                flashSaleList.addAll(bean.getBpList());
            }
        }

        // Runs for every request code, so the indicators and the loading frame stop even when the
        // response carried no data.
        finishRefreshing();
        refreshAdapters();
    }

    /**
     * 更新 所有 Adapter
     */
    private void refreshAdapters() {
        // Flash-sale parts are recognised by the view type each adapter reports at position 0. For
        // example, after a -1 LogoutEvent clears flashSaleList, shown is 0 and the title, goods
        // and middle spacer are hidden. Every adapter is then notified, followed by the
        // DelegateAdapter itself.
        for (Adapter adapter:adapterList) {
            int shown = !flashSaleList.isEmpty() ? 1 : 0;
            if (adapter instanceof TitleDelegateAdapter && adapter.getItemViewType(0) == VIEW_TYPE_TITLE_FLASH_SALE) {
                ((TitleDelegateAdapter)adapter).setShown(shown);
            }
            else if (adapter instanceof ProductDelegateAdapter && adapter.getItemViewType(0) == VIEW_TYPE_FLASH_SALE_GOODS) {
                ((ProductDelegateAdapter)adapter).setShown(shown);
            }
            else if (adapter instanceof SpaceDelegateAdapter && adapter.getItemViewType(0) == VIEW_TYPE_SPACE_MIDDLE) {
                ((SpaceDelegateAdapter)adapter).setShown(shown);
            }
            adapter.notifyDataSetChanged();
        }
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataFailureWithCode(int type, String msg) {
        // The request code is ignored; the message is logged and shown as a toast, and all lists
        // keep their previous contents.
        Log.d("loadDataFailureWithCode", "msg==" + msg);
        Util.showToast(getActivity(), msg);
        finishRefreshing();
    }

    private void finishRefreshing() {
        // Both header and footer are finished, because this one method ends pull-to-refresh and
        // load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mFrLoading.setVisibility(View.GONE);
    }

    @OnClick({R.id.bt_search, R.id.tv_scan, R.id.tv_search, R.id.img_ico})
    public void onViewClicked(View view) {
        // Both search views open SearchActivity, followed by the transition animation from Util.
        switch (view.getId()) {
            case R.id.bt_search:
            case R.id.tv_search: {
                startActivity(new Intent(getActivity(), SearchActivity.class));
                Util.changeViewInAnim(getActivity());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MiaoEvent event) {
        // Refilters the stored full response by the event's uuid with the same at-most-three rule
        // as loadDataOKWithCode; for example, five goods matching the uuid yield the first three.
        pingGoodsList.clear();
        for (PingGoodsBean goodsBean : allPingGoodsList) {
            if (goodsBean.getUuid().equals(event.getUuid())) {
                pingGoodsList.add(goodsBean);
                if (pingGoodsList.size() > 2) {
                    break;
                }
            }
        }
        for (Adapter adapter:adapterList) {
            if (adapter instanceof PingGroupDelegateAdapter) {
                adapter.notifyDataSetChanged();
                break;
            }
        }
        delegateAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // Type -1 clears flash-sale data and hides that section without a request. Type 1 resets
        // paging and reloads without showing the loading frame. Any other type is ignored.
        if (event.getType() == -1) {
            flashSaleList.clear();
            refreshAdapters();
        } else if (event.getType() == 1) {
            pageIndex = 1;
            loadData(false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, setScreamColor is called with white.
        if (!hidden) {
            setScreamColor("#ffffff");
        }
    }

}
