/*
 * Shows one scrolling page made of a banner and three titled sections of hot goods, two as
 * vertical lists and one as a two-column grid. A vlayout DelegateAdapter puts the sub-adapters
 * into one RecyclerView, and a SmartRefreshLayout wraps it for refresh and load-more. loadData
 * sends two presenter requests: a paged goods list, answered with code 1, and a banner list,
 * answered with code 3. Each successful response updates the lists that the sub-adapters share and
 * then notifies every sub-adapter, while failures keep all contents.
 */
package com.belvavik.gs.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.interheart.bjxx.R;
import com.belvavik.gs.HomeFragment;
import com.belvavik.gs.presenter.BoomZooPresenter;
import com.belvavik.gs.bean.BannerBean;
import com.belvavik.gs.bean.BoomListBean;
import com.belvavik.gs.bean.HotBean;
import com.belvavik.gs.goods.adapter.BoomZooGridAdapter;
import com.belvavik.gs.goods.adapter.BoomZooSectionAdapter;
import com.belvavik.gs.home.adpter.BannerDelegateAdapter;
import com.belvavik.gs.home.adpter.TitleDelegateAdapter;
import com.belvavik.gs.util.DialogUtil;
import com.belvavik.gs.util.DisplayUtil;
import com.belvavik.gs.util.TranSlucentActivity;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 创客爆品专区
 */
public class BoomZooListActivity extends TranSlucentActivity implements IObjModeView, SuperRecyclerView.LoadingListener {
    @BindView(R.id.common_title_text)
    TextView common_title_text;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Joins the sub-adapters in the adapters list into the single adapter the RecyclerView shows.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Each list is handed once to its sub-adapter and later only changed in place, never replaced,
     * so the sub-adapters keep seeing the current data.
     */
    private List<BannerBean> bannerList = new ArrayList<>();//banner数据集
    private List<HotBean> warehouseList = new ArrayList<>();//创客爆品数据集
    private List<HotBean> memberList = new ArrayList<>();//会员爆品数据集
    private List<HotBean> storeList = new ArrayList<>();//单品爆品数据集

    /**
     * pageNo is sent to getBoomList. Page 1 replaces whole sections and later pages append to
     * them.
     */
    int pageNo = 1;
    private int pageSize = 20;

    /**
     * The order of this list is the on-screen order: banner, then a title and section for makers,
     * members and single items.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    public static void startInstance(Activity activity) {
        Intent intent = new Intent(activity, BoomZooListActivity.class);
        activity.startActivity(intent);
        Util.changeViewInAnim(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boom_zoo_layout);
        ButterKnife.bind(this);
        common_title_text.setText("创客爆品专区");
        ivRight.setVisibility(View.GONE);
        iPresenter = new BoomZooPresenter(this);
        initRefresh();
        loadData();
    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new BoomZooRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new BoomZooLoadMoreListener(this));
        initRecyclerView();
    }

    /**
     * 初始化创客爆品列表
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setOnScrollListener(new BoomZooScrollListener(this));

        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Banner row built over bannerList, which is filled only by the code 3 response.
        adapters.add(new BannerDelegateAdapter(this, new LinearLayoutHelper(), 1, HomeFragment.VIEW_TYPE_BANNER, bannerList, 1242, DisplayUtil.getInstance().dip2px(this, 187)));
        adapters.add(new TitleDelegateAdapter(this, new LinearLayoutHelper(), HomeFragment.VIEW_TYPE_TITLE_BOOM_MAKER, "爆品创客"));
        adapters.add(new BoomZooSectionAdapter(this, HomeFragment.VIEW_TYPE_BOOM_MAKER, new LinearLayoutHelper(), warehouseList));

        adapters.add(new TitleDelegateAdapter(this, new LinearLayoutHelper(), HomeFragment.VIEW_TYPE_TITLE_BOOM_MEMBER, "爆品会员"));
        adapters.add(new BoomZooSectionAdapter(this, HomeFragment.VIEW_TYPE_BOOM_MEMBER, new LinearLayoutHelper(), memberList));

        adapters.add(new TitleDelegateAdapter(this, new LinearLayoutHelper(), HomeFragment.VIEW_TYPE_TITLE_BOOM_SINGLE, "爆品单品专区"));
        // The single-item section is a grid of two columns, with its own padding and gaps.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setPadding(0, 10, 0, 10);
        gridLayoutHelper.setPaddingLeft(15);
        gridLayoutHelper.setPaddingRight(15);
        gridLayoutHelper.setHGap(26);
        gridLayoutHelper.setVGap(20);
        gridLayoutHelper.setAutoExpand(false);
        adapters.add(new BoomZooGridAdapter(this, HomeFragment.VIEW_TYPE_BOOM_SINGLE, gridLayoutHelper, storeList));
        // Set once. Later responses change the underlying lists and only notify the adapters.
        delegateAdapter.setAdapters(adapters);
    }


    /**
     * Every load sends both requests, so the banner is asked for again on each page. Each of the
     * two responses closes the dialog.
     */
    final void loadData() {
        DialogUtil.getInstance().showDialog(this);
        ((BoomZooPresenter) iPresenter).getBoomList(pageNo, pageSize);
        ((BoomZooPresenter) iPresenter).getBannerList(9);
    }

    @Override
    public void onRefresh() {
        // The sections keep their items until the page-1 response clears and refills them.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the code 1 handler reads the requested page.
        pageNo += 1;
        loadData();
    }

    @Override
    public void showData(ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        // Only ends the dialog and the refresh animations. No section data changes.
        finishRefreshing();
    }

    @Override
    public void loadDataOKWithCode(int code, ObjModeBean objModeBean) {
        DialogUtil.getInstance().dismissDialog();
        finishRefreshing();
        if (code == 1) {
            BoomListBean listBean = (BoomListBean) objModeBean.getData();
            if (listBean != null) {
                // Each section is changed only when its list is non-null. A null list leaves the
                // old items in place.
                if (listBean.getCklist() != null) {
                    if (pageNo == 1)
                        warehouseList.clear();
                    warehouseList.addAll(listBean.getCklist());
                }
                if(listBean.getDpList()!=null){
                    if (pageNo == 1)
                        storeList.clear();
                    storeList.addAll(listBean.getDpList());
                }
                if(listBean.getHyList()!=null){
                    if (pageNo == 1)
                        memberList.clear();
                    memberList.addAll(listBean.getHyList());
                }
            }
        } else if (code == 3) {
            try {
                List<BannerBean> list = (List) objModeBean.getData();
                bannerList.clear();
                bannerList.addAll(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finishRefreshing();
        // Runs after any response, including ones whose code is not handled, so every section
        // redraws.
        for (DelegateAdapter.Adapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // On failure all sections keep their current contents. A failed later page is asked for
        // again by the next load-more.
        if (code == 1 && pageNo > 1)
            pageNo -= 1;
        DialogUtil.getInstance().dismissDialog();
        finishRefreshing();
        Util.showToast(this, msg);
    }

    private void finishRefreshing() {
        // Ends both the header and footer animations, whichever one was started.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
